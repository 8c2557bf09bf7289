/*
 * Builds the table of dialing countries and hands it out through a lazily created, cached map.
 * createCountryMap fills a LinkedHashMap by calling the country helper for every row, keyed by
 * two-letter ISO code, so iteration follows the order of the put calls rather than name or dialing
 * code. lazyCountries wraps that builder, so the table is built on the first getValue call and
 * reused afterwards. firstCountry reads the first value in that order, which is Afghanistan.
 * Dialing codes repeat across rows, so the ISO key, not the code, is what tells entries apart.
 */
package app.country;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Declared abstract and given only static members, so it is used through the class name. The one
 * piece of shared state is the cached map held by lazyCountries.
 */
public abstract class CountryCodes {
    // Country table keyed by ISO code, built on first access.
    public static final Lazy<LinkedHashMap<String, Country>> lazyCountries = LazyKt.lazy(() -> createCountryMap());

    /**
     * Returns the country whose put comes first, Afghanistan (key AF, code 93), because
     * LinkedHashMap values iterate in insertion order. Moving another put to the top of
     * createCountryMap changes this result.
     */
    public static Country firstCountry() {
        // Reading getValue here triggers the one-time build if nothing else has yet. The raw Map
        // cast drops the generic types, so the later cast to Country is unchecked at compile time;
        // it holds because the map's declared value type is Country.
        Iterable countries = ((Map) lazyCountries.getValue()).values();
        // toList copies the values into a list, and first takes element zero. Kotlin's first
        // throws NoSuchElementException on an empty collection, which the built table is not,
        // since createCountryMap puts its rows unconditionally.
        return (Country) CollectionsKt.first(CollectionsKt.toList(countries));
    }

    /**
     * Country's fields from a table row: the dialing code is the Int code and, as text, the
     * dynamicText that EnterPhoneFragment shows and dials with; the example number is phoneNumber.
     */
    private static Country country(int code, String name, String example, String mask, String iso) {
        // The constructor takes its arguments in a different order from this helper: name, int
        // code, example, code as text, ISO code. For example, the row with code 355, name Albania,
        // example 692517850 and ISO AL yields Country("Albania", 355, "692517850", "355", "AL").
        // String.valueOf adds no plus sign or padding, so code 1 becomes "1".
        return new Country(name, code, example, String.valueOf(code), iso);
    }

    /**
     * Builds a new map on every call. Rows go in a fixed order that is mostly alphabetical by
     * English name, with the exceptions noted below, and that order is what firstCountry and any
     * list built from values() see. Every put shown uses the row's own iso argument as its key.
     * Because put replaces the value of an existing key while keeping its first position, a
     * repeated key would silently overwrite the earlier row.
     */
    public static LinkedHashMap<String, Country> createCountryMap() {
        // A LinkedHashMap rather than a HashMap: a plain hash map returns values in hash order, so
        // the first country and the list order would no longer follow these put calls.
        LinkedHashMap<String, Country> map = new LinkedHashMap<>();

        // This put comes first, so this entry is what firstCountry returns and the first one seen
        // when iterating values(). Its dynamicText is "93".
        map.put("AF", country(
                93,
                "Afghanistan",
                "778817663",
                "77881xxxx",
                "AF"
        ));

        // A three-digit code such as 355 gives the three-character dynamicText "355". The example
        // holds national digits only, with no dialing code or plus sign in front.
        map.put("AL", country(
                355,
                "Albania",
                "692517850",
                "69251xxxx",
                "AL"
        ));

        // Example lengths vary between rows: eight digits here against nine for Albania. No fixed
        // length can be assumed for phoneNumber.
        map.put("DZ", country(
                213,
                "Algeria",
                "66756435",
                "6675xxxx",
                "DZ"
        ));

        // Code 1 is shared by many rows in this table, including Canada, Jamaica and United
        // States. The dialing code alone cannot identify a country; the ISO key AS does.
        map.put("AS", country(
                1,
                "American Samoa",
                "6847334189",
                "684733xxxx",
                "AS"
        ));

        map.put("AD", country(
                376,
                "Andorra",
                "376463",
                "37xxxx",
                "AD"
        ));

        map.put("AO", country(
                244,
                "Angola",
                "928764484",
                "92876xxxx",
                "AO"
        ));

        // Another code-1 row. Code-1 rows differ in the leading digits of the example (264 here,
        // 268 for Antigua below) while their code and dynamicText stay the same.
        map.put("AI", country(
                1,
                "Anguilla",
                "2647729282",
                "264772xxxx",
                "AI"
        ));

        // The example text here begins with a plus sign and the dialing code, "+672", unlike
        // national-digit examples such as Afghanistan's. It is passed through unchanged as
        // phoneNumber. Norfolk Island further down reuses code 672.
        map.put("AQ", country(
                672,
                "Antarctica",
                "+672",
                "+672xxxxxx",
                "AQ"
        ));

        map.put("AG", country(
                1,
                "Antigua And Barbuda",
                "2687726602",
                "268772xxxx",
                "AG"
        ));

        // Examples can run to eleven digits, as here. 92214219644 is larger than Integer.MAX_VALUE
        // (2147483647), and because the example is a String it is held without loss.
        map.put("AR", country(
                54,
                "Argentina",
                "92214219644",
                "9221421xxxx",
                "AR"
        ));

        map.put("AM", country(
                374,
                "Armenia",
                "91119144",
                "9111xxxx",
                "AM"
        ));

        map.put("AW", country(
                297,
                "Aruba",
                "5612057",
                "561xxxx",
                "AW"
        ));

        // Code 61 also appears on the Christmas Island, Cocos Islands and Heard Island rows, so
        // four entries share the dynamicText "61".
        map.put("AU", country(
                61,
                "Australia",
                "402821942",
                "40282xxxx",
                "AU"
        ));

        map.put("AT", country(
                43,
                "Austria",
                "6641761312",
                "664176xxxx",
                "AT"
        ));

        map.put("AZ", country(
                994,
                "Azerbaijan",
                "505188701",
                "50518xxxx",
                "AZ"
        ));

        // Rows are not grouped by code. Code-1 rows such as this one are interleaved with the
        // others in name order, so collecting every code-1 country means scanning all values.
        map.put("BS", country(
                1,
                "Bahamas",
                "2423570491",
                "242357xxxx",
                "BS"
        ));

        map.put("BH", country(
                973,
                "Bahrain",
                "17710271",
                "1771xxxx",
                "BH"
        ));

        map.put("BD", country(
                880,
                "Bangladesh",
                "1915566330",
                "191556xxxx",
                "BD"
        ));

        map.put("BB", country(
                1,
                "Barbados",
                "2462616781",
                "246261xxxx",
                "BB"
        ));

        map.put("BY", country(
                375,
                "Belarus",
                "293576707",
                "29357xxxx",
                "BY"
        ));

        map.put("BE", country(
                32,
                "Belgium",
                "488517317",
                "48851xxxx",
                "BE"
        ));

        map.put("BZ", country(
                501,
                "Belize",
                "6235948",
                "623xxxx",
                "BZ"
        ));

        map.put("BJ", country(
                229,
                "Benin",
                "66733979",
                "6673xxxx",
                "BJ"
        ));

        map.put("BM", country(
                1,
                "Bermuda",
                "4415044258",
                "441504xxxx",
                "BM"
        ));

        map.put("BT", country(
                975,
                "Bhutan",
                "17609007",
                "1760xxxx",
                "BT"
        ));

        map.put("BO", country(
                591,
                "Bolivia",
                "70021425",
                "7002xxxx",
                "BO"
        ));

        map.put("BA", country(
                387,
                "Bosnia And Herzegovina",
                "62296439",
                "6229xxxx",
                "BA"
        ));

        map.put("BW", country(
                267,
                "Botswana",
                "74269773",
                "7426xxxx",
                "BW"
        ));

        // Bouvet Island carries code 226, the same value Burkina Faso uses a few rows later, so
        // both entries end up with dynamicText "226". Its example again carries a leading plus and
        // the code.
        map.put("BV", country(
                226,
                "Bouvet Island",
                "+226",
                "+226xxxxxxxx",
                "BV"
        ));

        map.put("BR", country(
                55,
                "Brazil",
                "1198739512",
                "119873xxxx",
                "BR"
        ));

        // The key IO is not formed from the name's initials. The key is taken as written in the
        // row, not derived from the name.
        map.put("IO", country(
                246,
                "British Indian Ocean Territory",
                "387138",
                "38xxxx",
                "IO"
        ));

        map.put("BN", country(
                673,
                "Brunei",
                "8690955",
                "869xxxx",
                "BN"
        ));

        map.put("BG", country(
                359,
                "Bulgaria",
                "886191693",
                "88619xxxx",
                "BG"
        ));

        // This is the second row with code 226, after Bouvet Island. The two entries share
        // dynamicText and differ only in name, example and key.
        map.put("BF", country(
                226,
                "Burkina Faso",
                "76588546",
                "7658xxxx",
                "BF"
        ));

        map.put("BI", country(
                257,
                "Burundi",
                "79565714",
                "7956xxxx",
                "BI"
        ));

        map.put("KH", country(
                855,
                "Cambodia",
                "12400062",
                "1240xxxx",
                "KH"
        ));

        map.put("CM", country(
                237,
                "Cameroon",
                "7783187",
                "778xxxx",
                "CM"
        ));

        // Canada is also code 1. It has the same dynamicText as United States and the Caribbean
        // rows, so only the key CA and the name set it apart.
        map.put("CA", country(
                1,
                "Canada",
                "4032088349",
                "403208xxxx",
                "CA"
        ));

        map.put("CV", country(
                238,
                "Cape Verde",
                "9844450",
                "984xxxx",
                "CV"
        ));

        map.put("KY", country(
                1,
                "Cayman Islands",
                "3453278694",
                "345327xxxx",
                "KY"
        ));

        map.put("CF", country(
                236,
                "Central African Republic",
                "75600501",
                "7560xxxx",
                "CF"
        ));

        map.put("TD", country(
                235,
                "Chad",
                "6297766",
                "629xxxx",
                "TD"
        ));

        map.put("CL", country(
                56,
                "Chile",
                "999470291",
                "99947xxxx",
                "CL"
        ));

        // An eleven-digit example, 13088559246, is beyond int range. Kept as text, it reaches
        // phoneNumber digit for digit.
        map.put("CN", country(
                86,
                "China",
                "13088559246",
                "1308855xxxx",
                "CN"
        ));

        // The example "+61" is just the plus sign and the code, with no national digits after it,
        // so phoneNumber repeats what dynamicText already holds apart from the plus.
        map.put("CX", country(
                61,
                "Christmas Island",
                "+61",
                "+61xxxxxxxxx",
                "CX"
        ));

        // Cocos Islands repeats Christmas Island's code and example text "+61" exactly. The two
        // Country values differ only in name and ISO code.
        map.put("CC", country(
                61,
                "Cocos Islands",
                "+61",
                "+61xxxxxxxxx",
                "CC"
        ));

        map.put("CO", country(
                57,
                "Colombia",
                "3158879642",
                "315887xxxx",
                "CO"
        ));

        map.put("KM", country(
                269,
                "Comoros",
                "3220257",
                "322xxxx",
                "KM"
        ));

        // The leading zero in 068964709 survives because the example stays text. Parsing it as a
        // number would drop the zero and shorten it from nine characters to eight.
        map.put("CG", country(
                242,
                "Congo",
                "068964709",
                "06896xxxx",
                "CG"
        ));

        // The name keeps its comma and inverted word order as given. It is passed unchanged as
        // Country's name, and the row is still found under the short key CD.
        map.put("CD", country(
                243,
                "Congo, The Democratic Republic Of The",
                "8805521",
                "880xxxx",
                "CD"
        ));

        // Another plus-prefixed example, "+682", which matches the code 682 with a plus in front.
        map.put("CK", country(
                682,
                "Cook Islands",
                "+682",
                "+682xxxxx",
                "CK"
        ));

        map.put("CR", country(
                506,
                "Costa Rica",
                "8403771",
                "840xxxx",
                "CR"
        ));

        // The literal holds two consecutive apostrophes. A Java string literal keeps both as
        // separate characters, so the stored name contains both. The example 07916053 also begins
        // with a zero that text storage preserves.
        map.put("CI", country(
                225,
                "Cote D''ivoire",
                "07916053",
                "0791xxxx",
                "CI"
        ));

        map.put("HR", country(
                385,
                "Croatia",
                "915368157",
                "91536xxxx",
                "HR"
        ));

        map.put("CU", country(
                53,
                "Cuba",
                "52805822",
                "5280xxxx",
                "CU"
        ));

        map.put("CY", country(
                357,
                "Cyprus",
                "99645607",
                "9964xxxx",
                "CY"
        ));

        map.put("CZ", country(
                420,
                "Czech Republic",
                "606345975",
                "60634xxxx",
                "CZ"
        ));

        map.put("DK", country(
                45,
                "Denmark",
                "40564029",
                "4056xxxx",
                "DK"
        ));

        map.put("DJ", country(
                253,
                "Djibouti",
                "718615",
                "71xxxx",
                "DJ"
        ));

        map.put("DM", country(
                1,
                "Dominica",
                "7672455556",
                "767245xxxx",
                "DM"
        ));

        map.put("DO", country(
                1,
                "Dominican Republic",
                "8096711582",
                "809671xxxx",
                "DO"
        ));

        // The key is TP with the name East Timor. The example "+67072" carries a plus, the code
        // 670 and further digits, so it is longer than the plain "+code" examples.
        map.put("TP", country(
                670,
                "East Timor",
                "+67072",
                "+67072xxxx",
                "TP"
        ));

        map.put("EC", country(
                593,
                "Ecuador",
                "95348805",
                "9534xxxx",
                "EC"
        ));

        // Codes run from one digit (1, 7) through two (20 here) to three (such as 880), so
        // dynamicText is one to three characters long in this table.
        map.put("EG", country(
                20,
                "Egypt",
                "128978378",
                "12897xxxx",
                "EG"
        ));

        map.put("SV", country(
                503,
                "El Salvador",
                "71161912",
                "7116xxxx",
                "SV"
        ));

        map.put("GQ", country(
                240,
                "Equatorial Guinea",
                "567480",
                "56xxxx",
                "GQ"
        ));

        map.put("ER", country(
                291,
                "Eritrea",
                "1717603",
                "171xxxx",
                "ER"
        ));

        map.put("EE", country(
                372,
                "Estonia",
                "5047884",
                "504xxxx",
                "EE"
        ));

        map.put("ET", country(
                251,
                "Ethiopia",
                "911402298",
                "91140xxxx",
                "ET"
        ));

        // Falkland Islands uses code 500 and the plus-prefixed example "+500". South Georgia
        // further down repeats both exactly.
        map.put("FK", country(
                500,
                "Falkland Islands",
                "+500",
                "+500xxxxx",
                "FK"
        ));

        map.put("FO", country(
                298,
                "Faroe Islands",
                "264669",
                "26xxxx",
                "FO"
        ));

        map.put("FJ", country(
                679,
                "Fiji",
                "9251655",
                "925xxxx",
                "FJ"
        ));

        map.put("FI", country(
                358,
                "Finland",
                "500101590",
                "50010xxxx",
                "FI"
        ));

        map.put("FR", country(
                33,
                "France",
                "625903699",
                "62590xxxx",
                "FR"
        ));

        map.put("GF", country(
                594,
                "French Guiana",
                "694475883",
                "69447xxxx",
                "GF"
        ));

        map.put("PF", country(
                689,
                "French Polynesia",
                "+689",
                "+689xxxxxx",
                "PF"
        ));

        // Code 262 is shared with the Mayotte and Reunion rows. The example "+262692" begins with
        // that code after a plus.
        map.put("TF", country(
                262,
                "French Southern Territories",
                "+262692",
                "+262692xxxxxx",
                "TF"
        ));

        map.put("GA", country(
                241,
                "Gabon",
                "201668",
                "20xxxx",
                "GA"
        ));

        map.put("GM", country(
                220,
                "Gambia",
                "7781889",
                "778xxxx",
                "GM"
        ));

        map.put("GE", country(
                995,
                "Georgia",
                "79044400",
                "7904xxxx",
                "GE"
        ));

        map.put("DE", country(
                49,
                "Germany",
                "1798198979",
                "179819xxxx",
                "DE"
        ));

        map.put("GH", country(
                233,
                "Ghana",
                "208139815",
                "20813xxxx",
                "GH"
        ));

        map.put("GI", country(
                350,
                "Gibraltar",
                "54002757",
                "5400xxxx",
                "GI"
        ));

        map.put("GR", country(
                30,
                "Greece",
                "6981487322",
                "698148xxxx",
                "GR"
        ));

        map.put("GL", country(
                299,
                "Greenland",
                "533588",
                "53xxxx",
                "GL"
        ));

        map.put("GD", country(
                1,
                "Grenada",
                "4734188303",
                "473418xxxx",
                "GD"
        ));

        map.put("GP", country(
                590,
                "Guadeloupe",
                "690581378",
                "69058xxxx",
                "GP"
        ));

        map.put("GU", country(
                1,
                "Guam",
                "6716881634",
                "671688xxxx",
                "GU"
        ));

        map.put("GT", country(
                502,
                "Guatemala",
                "57768257",
                "5776xxxx",
                "GT"
        ));

        map.put("GN", country(
                224,
                "Guinea",
                "55611203",
                "5561xxxx",
                "GN"
        ));

        map.put("GW", country(
                245,
                "Guinea-Bissau",
                "9569638",
                "956xxxx",
                "GW"
        ));

        map.put("GY", country(
                592,
                "Guyana",
                "6452607",
                "645xxxx",
                "GY"
        ));

        // Vatican is put between Guyana and Haiti, so in values() order it appears there instead
        // of near the end of the alphabet. Code 39 is shared with Italy.
        map.put("VA", country(
                39,
                "Vatican",
                "+39066",
                "+39066xxx",
                "VA"
        ));

        map.put("HT", country(
                509,
                "Haiti",
                "4647569",
                "464xxxx",
                "HT"
        ));

        // This is the fourth code-61 row, with the bare "+61" example like Christmas Island and
        // Cocos Islands. Only its name and key HM distinguish it.
        map.put("HM", country(
                61,
                "Heard Island And Mcdonald Islands",
                "+61",
                "+61xxxxxxxxx",
                "HM"
        ));

        map.put("HN", country(
                504,
                "Honduras",
                "7636894",
                "763xxxx",
                "HN"
        ));

        map.put("HK", country(
                852,
                "Hong Kong",
                "92343500",
                "9234xxxx",
                "HK"
        ));

        map.put("HU", country(
                36,
                "Hungary",
                "304678664",
                "30467xxxx",
                "HU"
        ));

        map.put("IS", country(
                354,
                "Iceland",
                "8969658",
                "896xxxx",
                "IS"
        ));

        map.put("IN", country(
                91,
                "India",
                "9846512460",
                "984651xxxx",
                "IN"
        ));

        // Another eleven-digit example, 81361703630, above int range, held as a String like the
        // rest.
        map.put("ID", country(
                62,
                "Indonesia",
                "81361703630",
                "8136170xxxx",
                "ID"
        ));

        map.put("IR", country(
                98,
                "Iran, Islamic Republic Of",
                "9123010067",
                "912301xxxx",
                "IR"
        ));

        map.put("IQ", country(
                964,
                "Iraq",
                "7504600763",
                "750460xxxx",
                "IQ"
        ));

        map.put("IE", country(
                353,
                "Ireland",
                "879281730",
                "87928xxxx",
                "IE"
        ));

        map.put("IL", country(
                972,
                "Israel",
                "507690134",
                "50769xxxx",
                "IL"
        ));

        // Italy shares code 39 with the Vatican row. Both get dynamicText "39", and Vatican sits
        // earlier in iteration order.
        map.put("IT", country(
                39,
                "Italy",
                "3484512994",
                "348451xxxx",
                "IT"
        ));

        map.put("JM", country(
                1,
                "Jamaica",
                "8764658675",
                "876465xxxx",
                "JM"
        ));

        map.put("JP", country(
                81,
                "Japan",
                "8031206878",
                "803120xxxx",
                "JP"
        ));

        map.put("JO", country(
                962,
                "Jordan",
                "799218933",
                "79921xxxx",
                "JO"
        ));

        // Code 7 is shared with Russia further down, giving both the one-character dynamicText
        // "7".
        map.put("KZ", country(
                7,
                "Kazakhstan",
                "7004506917",
                "700450xxxx",
                "KZ"
        ));

        map.put("KE", country(
                254,
                "Kenya",
                "722240050",
                "72224xxxx",
                "KE"
        ));

        // A five-digit example, 65202, among the shortest here. Code working with phoneNumber gets
        // strings as short as this one and as long as eleven characters.
        map.put("KI", country(
                686,
                "Kiribati",
                "65202",
                "6xxxx",
                "KI"
        ));

        // The single apostrophe sits inside a double-quoted Java literal and needs no escaping.
        // The example "+850191" again includes a plus and the code.
        map.put("KP", country(
                850,
                "Korea, Democratic People's Republic Of",
                "+850191",
                "+850191xxxxxxx",
                "KP"
        ));

        map.put("KR", country(
                82,
                "Korea, Republic Of",
                "1058307860",
                "105830xxxx",
                "KR"
        ));

        map.put("KW", country(
                965,
                "Kuwait",
                "5515656",
                "551xxxx",
                "KW"
        ));

        map.put("KG", country(
                996,
                "Kyrgyzstan",
                "543982950",
                "54398xxxx",
                "KG"
        ));

        map.put("LA", country(
                856,
                "Laos",
                "202244456",
                "20224xxxx",
                "LA"
        ));

        map.put("LV", country(
                371,
                "Latvia",
                "28457045",
                "2845xxxx",
                "LV"
        ));

        map.put("LB", country(
                961,
                "Lebanon",
                "3328533",
                "332xxxx",
                "LB"
        ));

        map.put("LS", country(
                266,
                "Lesotho",
                "62626363",
                "6262xxxx",
                "LS"
        ));

        map.put("LR", country(
                231,
                "Liberia",
                "77079713",
                "7707xxxx",
                "LR"
        ));

        map.put("LY", country(
                218,
                "Libya",
                "925441081",
                "92544xxxx",
                "LY"
        ));

        map.put("LI", country(
                423,
                "Liechtenstein",
                "663900890",
                "66390xxxx",
                "LI"
        ));

        map.put("LT", country(
                370,
                "Lithuania",
                "61681484",
                "6168xxxx",
                "LT"
        ));

        map.put("LU", country(
                352,
                "Luxembourg",
                "691751977",
                "69175xxxx",
                "LU"
        ));

        map.put("MO", country(
                853,
                "Macau",
                "66234740",
                "6623xxxx",
                "MO"
        ));

        map.put("MK", country(
                389,
                "Macedonia, The Former Yugoslav Republic Of",
                "71902982",
                "7190xxxx",
                "MK"
        ));

        map.put("MG", country(
                261,
                "Madagascar",
                "330254224",
                "33025xxxx",
                "MG"
        ));

        map.put("MW", country(
                265,
                "Malawi",
                "993200558",
                "99320xxxx",
                "MW"
        ));

        map.put("MY", country(
                60,
                "Malaysia",
                "193772621",
                "19377xxxx",
                "MY"
        ));

        map.put("MV", country(
                960,
                "Maldives",
                "7641539",
                "764xxxx",
                "MV"
        ));

        map.put("ML", country(
                223,
                "Mali",
                "76054938",
                "7605xxxx",
                "ML"
        ));

        map.put("MT", country(
                356,
                "Malta",
                "79970900",
                "7997xxxx",
                "MT"
        ));

        map.put("MH", country(
                692,
                "Marshall Islands",
                "2351884",
                "235xxxx",
                "MH"
        ));

        map.put("MQ", country(
                596,
                "Martinique",
                "696748189",
                "69674xxxx",
                "MQ"
        ));

        map.put("MR", country(
                222,
                "Mauritania",
                "3299443",
                "329xxxx",
                "MR"
        ));

        map.put("MU", country(
                230,
                "Mauritius",
                "5491963",
                "549xxxx",
                "MU"
        ));

        // Mayotte is the second of three code-262 rows, between French Southern Territories and
        // Reunion. Its example is national digits, unlike the plus-prefixed one on the French
        // Southern Territories row.
        map.put("YT", country(
                262,
                "Mayotte",
                "639242108",
                "63924xxxx",
                "YT"
        ));

        // Mexico's example 16361010775 has eleven digits, one of the longest phoneNumber values in
        // the table.
        map.put("MX", country(
                52,
                "Mexico",
                "16361010775",
                "1636101xxxx",
                "MX"
        ));

        map.put("FM", country(
                691,
                "Micronesia, Federated States Of",
                "+691",
                "+691xxxxxxx",
                "FM"
        ));

        map.put("MD", country(
                373,
                "Moldova",
                "79051328",
                "7905xxxx",
                "MD"
        ));

        map.put("MC", country(
                377,
                "Monaco",
                "44128051",
                "4412xxxx",
                "MC"
        ));

        map.put("MN", country(
                976,
                "Mongolia",
                "99091384",
                "9909xxxx",
                "MN"
        ));

        // Montserrat is put before Montenegro although the names sort the other way, so the two
        // appear in this order in values(). Its example "+1664" carries a plus and begins with its
        // code 1.
        map.put("MS", country(
                1,
                "Montserrat",
                "+1664",
                "+1664xxxxxxx",
                "MS"
        ));

        map.put("ME", country(
                382,
                "Montenegro",
                "69478310",
                "6947xxxx",
                "ME"
        ));

        // Code 212 is shared with Western Sahara near the end of the table, so both get
        // dynamicText "212".
        map.put("MA", country(
                212,
                "Morocco",
                "67185654",
                "6718xxxx",
                "MA"
        ));

        map.put("MZ", country(
                258,
                "Mozambique",
                "843840021",
                "84384xxxx",
                "MZ"
        ));

        map.put("MM", country(
                95,
                "Myanmar",
                "943419291",
                "94341xxxx",
                "MM"
        ));

        map.put("NA", country(
                264,
                "Namibia",
                "813332488",
                "81333xxxx",
                "NA"
        ));

        map.put("NR", country(
                674,
                "Nauru",
                "+674",
                "+674xxxxxxx",
                "NR"
        ));

        map.put("NP", country(
                977,
                "Nepal",
                "9846061702",
                "984606xxxx",
                "NP"
        ));

        map.put("NL", country(
                31,
                "Netherlands",
                "633935998",
                "63393xxxx",
                "NL"
        ));

        // The key AN with a plus-prefixed example "+599". It is put right after Netherlands,
        // following the name order.
        map.put("AN", country(
                599,
                "Netherlands Antilles",
                "+599",
                "+599xxxxxxx",
                "AN"
        ));

        map.put("NC", country(
                687,
                "New Caledonia",
                "819634",
                "81xxxx",
                "NC"
        ));

        map.put("NZ", country(
                64,
                "New Zealand",
                "211467171",
                "21146xxxx",
                "NZ"
        ));

        map.put("NI", country(
                505,
                "Nicaragua",
                "7727016",
                "772xxxx",
                "NI"
        ));

        map.put("NE", country(
                227,
                "Niger",
                "93213292",
                "9321xxxx",
                "NE"
        ));

        map.put("NG", country(
                234,
                "Nigeria",
                "8037253024",
                "803725xxxx",
                "NG"
        ));

        map.put("NU", country(
                683,
                "Niue",
                "+683",
                "+683xxxx",
                "NU"
        ));

        // Norfolk Island repeats Antarctica's code 672 and example "+672". Both rows yield
        // identical Country values apart from name and key.
        map.put("NF", country(
                672,
                "Norfolk Island",
                "+672",
                "+672xxxxxx",
                "NF"
        ));

        // A code-1 row whose example "+1670" puts the plus and the code in front of further
        // digits, unlike most code-1 rows with their ten-digit national examples.
        map.put("MP", country(
                1,
                "Northern Mariana Islands",
                "+1670",
                "+1670xxxxxxx",
                "MP"
        ));

        map.put("NO", country(
                47,
                "Norway",
                "48113215",
                "4811xxxx",
                "NO"
        ));

        map.put("OM", country(
                968,
                "Oman",
                "99338855",
                "9933xxxx",
                "OM"
        ));

        map.put("PK", country(
                92,
                "Pakistan",
                "3219891334",
                "321989xxxx",
                "PK"
        ));

        map.put("PW", country(
                680,
                "Palau",
                "6400653",
                "640xxxx",
                "PW"
        ));

        map.put("PS", country(
                970,
                "Palestinian Territory",
                "599400675",
                "59940xxxx",
                "PS"
        ));

        map.put("PA", country(
                507,
                "Panama",
                "2182878",
                "218xxxx",
                "PA"
        ));

        map.put("PG", country(
                675,
                "Papua New Guinea",
                "76111232",
                "7611xxxx",
                "PG"
        ));

        map.put("PY", country(
                595,
                "Paraguay",
                "975623565",
                "97562xxxx",
                "PY"
        ));

        map.put("PE", country(
                51,
                "Peru",
                "969365172",
                "96936xxxx",
                "PE"
        ));

        map.put("PH", country(
                63,
                "Philippines",
                "9166368798",
                "916636xxxx",
                "PH"
        ));

        map.put("PL", country(
                48,
                "Poland",
                "888152508",
                "88815xxxx",
                "PL"
        ));

        map.put("PT", country(
                351,
                "Portugal",
                "931650733",
                "93165xxxx",
                "PT"
        ));

        map.put("PR", country(
                1,
                "Puerto Rico",
                "7874257577",
                "787425xxxx",
                "PR"
        ));

        map.put("QA", country(
                974,
                "Qatar",
                "5289918",
                "528xxxx",
                "QA"
        ));

        // Reunion is the last of the three code-262 rows. Looked up by key RE, it is unaffected by
        // the shared code.
        map.put("RE", country(
                262,
                "Reunion",
                "692201378",
                "69220xxxx",
                "RE"
        ));

        map.put("RO", country(
                40,
                "Romania",
                "788289584",
                "78828xxxx",
                "RO"
        ));

        // Russia shares code 7 with Kazakhstan and comes later in insertion order. A scan of
        // values() for code 7 meets Kazakhstan first.
        map.put("RU", country(
                7,
                "Russia",
                "9034698663",
                "903469xxxx",
                "RU"
        ));

        map.put("RW", country(
                250,
                "Rwanda",
                "750646550",
                "75064xxxx",
                "RW"
        ));

        map.put("SH", country(
                290,
                "Saint Helena",
                "+290",
                "+290xxxx",
                "SH"
        ));

        map.put("KN", country(
                1,
                "Saint Kitts And Nevis",
                "8697652505",
                "869765xxxx",
                "KN"
        ));

        map.put("LC", country(
                1,
                "Saint Lucia",
                "7587184689",
                "758718xxxx",
                "LC"
        ));

        map.put("PM", country(
                508,
                "Saint Pierre And Miquelon",
                "554818",
                "55xxxx",
                "PM"
        ));

        map.put("VC", country(
                1,
                "Saint Vincent And The Grenadines",
                "7844940529",
                "784494xxxx",
                "VC"
        ));

        map.put("WS", country(
                685,
                "Samoa",
                "+6857",
                "+6857xxxxxx",
                "WS"
        ));

        // San Marino's example "+3783" holds the plus, the code 378 and one further digit.
        map.put("SM", country(
                378,
                "San Marino",
                "+3783",
                "+3783xxxxxxxx",
                "SM"
        ));

        map.put("ST", country(
                239,
                "Sao Tome And Principe",
                "9977425",
                "997xxxx",
                "ST"
        ));

        map.put("SA", country(
                966,
                "Saudi Arabia",
                "515075053",
                "51507xxxx",
                "SA"
        ));

        map.put("SN", country(
                221,
                "Senegal",
                "775652721",
                "77565xxxx",
                "SN"
        ));

        map.put("RS", country(
                381,
                "Serbia",
                "69231732",
                "6923xxxx",
                "RS"
        ));

        map.put("SC", country(
                248,
                "Seychelles",
                "266127",
                "26xxxx",
                "SC"
        ));

        map.put("SL", country(
                232,
                "Sierra Leone",
                "78775407",
                "7877xxxx",
                "SL"
        ));

        map.put("SG", country(
                65,
                "Singapore",
                "81667037",
                "8166xxxx",
                "SG"
        ));

        map.put("SK", country(
                421,
                "Slovakia",
                "911331277",
                "91133xxxx",
                "SK"
        ));

        map.put("SI", country(
                386,
                "Slovenia",
                "40275901",
                "4027xxxx",
                "SI"
        ));

        map.put("SB", country(
                677,
                "Solomon Islands",
                "7495922",
                "749xxxx",
                "SB"
        ));

        map.put("SO", country(
                252,
                "Somalia",
                "15824691",
                "1582xxxx",
                "SO"
        ));

        map.put("ZA", country(
                27,
                "South Africa",
                "767190260",
                "76719xxxx",
                "ZA"
        ));

        // Code 500 and example "+500" match the Falkland Islands row exactly, so only the name and
        // key GS tell them apart.
        map.put("GS", country(
                500,
                "South Georgia And The South Sandwich Islands",
                "+500",
                "+500xxxxx",
                "GS"
        ));

        map.put("ES", country(
                34,
                "Spain",
                "671126112",
                "67112xxxx",
                "ES"
        ));

        map.put("LK", country(
                94,
                "Sri Lanka",
                "785462206",
                "78546xxxx",
                "LK"
        ));

        map.put("SD", country(
                249,
                "Sudan",
                "912394432",
                "91239xxxx",
                "SD"
        ));

        map.put("SR", country(
                597,
                "Suriname",
                "8815711",
                "881xxxx",
                "SR"
        ));

        map.put("SZ", country(
                268,
                "Swaziland",
                "76229493",
                "7622xxxx",
                "SZ"
        ));

        map.put("SE", country(
                46,
                "Sweden",
                "706060610",
                "70606xxxx",
                "SE"
        ));

        map.put("CH", country(
                41,
                "Switzerland",
                "789145157",
                "78914xxxx",
                "CH"
        ));

        map.put("SY", country(
                963,
                "Syria",
                "97256754",
                "9725xxxx",
                "SY"
        ));

        map.put("TW", country(
                886,
                "Taiwan, Province Of China",
                "911444652",
                "91144xxxx",
                "TW"
        ));

        map.put("TJ", country(
                992,
                "Tajikistan",
                "951400034",
                "95140xxxx",
                "TJ"
        ));

        map.put("TZ", country(
                255,
                "Tanzania",
                "717946169",
                "71794xxxx",
                "TZ"
        ));

        map.put("TH", country(
                66,
                "Thailand",
                "97811116",
                "9781xxxx",
                "TH"
        ));

        map.put("TG", country(
                228,
                "Togo",
                "9011043",
                "901xxxx",
                "TG"
        ));

        // Tokelau has the shortest example in the table, "5515", four digits.
        map.put("TK", country(
                690,
                "Tokelau",
                "5515",
                "xxxx",
                "TK"
        ));

        map.put("TO", country(
                676,
                "Tonga",
                "8702125",
                "870xxxx",
                "TO"
        ));

        map.put("TT", country(
                1,
                "Trinidad And Tobago",
                "8687899940",
                "868789xxxx",
                "TT"
        ));

        map.put("TN", country(
                216,
                "Tunisia",
                "97574388",
                "9757xxxx",
                "TN"
        ));

        map.put("TR", country(
                90,
                "Turkey",
                "5555015739",
                "555501xxxx",
                "TR"
        ));

        map.put("TM", country(
                993,
                "Turkmenistan",
                "67641876",
                "6764xxxx",
                "TM"
        ));

        map.put("TC", country(
                1,
                "Turks And Caicos Islands",
                "6492424859",
                "649242xxxx",
                "TC"
        ));

        map.put("TV", country(
                688,
                "Tuvalu",
                "+68890",
                "+68890xxxx",
                "TV"
        ));

        map.put("UG", country(
                256,
                "Uganda",
                "712801275",
                "71280xxxx",
                "UG"
        ));

        map.put("UA", country(
                380,
                "Ukraine",
                "394591762",
                "39459xxxx",
                "UA"
        ));

        map.put("AE", country(
                971,
                "United Arab Emirates",
                "508753574",
                "50875xxxx",
                "AE"
        ));

        map.put("GB", country(
                44,
                "United Kingdom",
                "7756332189",
                "775633xxxx",
                "GB"
        ));

        // United States is one of many code-1 rows and is put near the end. A search by dialing
        // code that stops at the first match in iteration order reaches American Samoa long before
        // it.
        map.put("US", country(
                1,
                "United States",
                "9313387154",
                "931338xxxx",
                "US"
        ));

        map.put("UY", country(
                598,
                "Uruguay",
                "94001603",
                "9400xxxx",
                "UY"
        ));

        map.put("UZ", country(
                998,
                "Uzbekistan",
                "971190857",
                "97119xxxx",
                "UZ"
        ));

        map.put("VU", country(
                678,
                "Vanuatu",
                "753948",
                "75xxxx",
                "VU"
        ));

        map.put("VE", country(
                58,
                "Venezuela",
                "4124514697",
                "412451xxxx",
                "VE"
        ));

        map.put("VN", country(
                84,
                "Vietnam",
                "904490764",
                "90449xxxx",
                "VN"
        ));

        map.put("WF", country(
                681,
                "Wallis And Futuna",
                "+681",
                "+681xxxxxx",
                "WF"
        ));

        // Western Sahara shares code 212 with Morocco, and its example is the bare "+212", so
        // phoneNumber holds only the plus and the code.
        map.put("EH", country(
                212,
                "Western Sahara",
                "+212",
                "+212xxxxxxxxx",
                "EH"
        ));

        map.put("YE", country(
                967,
                "Yemen",
                "711341373",
                "71134xxxx",
                "YE"
        ));

        map.put("ZM", country(
                260,
                "Zambia",
                "97933086",
                "9793xxxx",
                "ZM"
        ));

        // Zimbabwe is the last row put, so it comes last in values() order. Its example 718601 is
        // six digits.
        map.put("ZW", country(
                263,
                "Zimbabwe",
                "718601",
                "71xxxx",
                "ZW"
        ));

        // Returns the map itself. When reached through lazyCountries, this instance is cached and
        // shared by every reader for the life of the class.
        return map;
    }
}
