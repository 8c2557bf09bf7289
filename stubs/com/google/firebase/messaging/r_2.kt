// The PGS (Blu-ray) subtitle parser under the obfuscated name that app.media2.FormatRouter gives
// it (media3's, not served here).
package com.google.firebase.messaging

import app.captions.CaptionParser

class r_2(val kind: Int) : CaptionParser
