// Out of the build. The kinds of MarkerLambda that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of MarkerLambda.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// MarkerLambda.kt, first commit lines 6-8:
import app.createpost.CreatePostState
import app.createpost.CreatePostStateReady
import app.emoji.IosEmoji

// MarkerLambda.kt, first commit lines 34-43:
            0 -> { (p1 as R9.b_2); return Unit }
            1 -> {
                // The flag passed on is false only for features whose source is
                // "source_user_loading".
                val value = ((p1 as QueriedSourceFeature).queriedFeature.source != "source_user_loading")
                val feature = p1.queriedFeature.feature
                FeatureUtils.setLoadingState(feature, value)
                return p1.queriedFeature.feature
            }
            2 -> return FeatureUtils.asMarkerFeature(p1 as Feature)

// MarkerLambda.kt, first commit lines 46-49:
            5 -> {
                val state = (p1 as CreatePostState)
                return state is CreatePostStateReady
            }

// MarkerLambda.kt, first commit lines 58-66:
            8 -> {
                val match = (p1 as MatchResult)
                val emojiKey = match.value
                EmojiConfig.ensureInitialized()
                // Keys not in the map give null and no EmojiMatch; otherwise the end is last + 1,
                // e.g. a match at 3..4 becomes 3..5.
                val data = EmojiConfig.emojis[emojiKey] as IosEmoji?
                return if (data != null) EmojiMatch(data, IntRange(match.range.first, match.range.last + 1)) else null
            }

// MarkerLambda.kt, first commit lines 68-79:
                val builder = (p1 as nf.h_2)
                builder.c = true
                // Every call builds five new empty maps, so builders never share one store.
                val key = PrefsStore(HashMap<Any, Any>(), HashMap<Any, Any>(), HashMap<Any, Any>(), HashMap<Any, Any>(), HashMap<Any, Any>())
                builder.p = key
                return Unit
            }
            10 -> {
                val descriptorBuilder = (p1 as kf.a_2)
                val emptyList = Be.L_2.w
                descriptorBuilder.a("type", mf.i0_2.a.descriptor, emptyList, false)
                descriptorBuilder.a("value", nf.m_2.Companion.serializer().descriptor, emptyList, false)

// MarkerLambda.kt, first commit lines 82-89:
            11 -> {
                val searchState = (p1 as SearchCategoryState)
                return searchState.copy(searchQuery = "")
            }
            12 -> {
                val listState = (p1 as MapListState)
                return MapListState(listState.items, false)
            }

// MarkerLambda.kt, first commit lines 91-96:
                val builder = (p1 as nf.h_2)
                builder.b = false
                builder.c = true
                builder.d = true
                builder.j = "object"
                val json = PrefsStore(18)

// MarkerLambda.kt, first commit lines 99-103:
                json.register(key, serializer)
                // The five maps, now holding the Any serializer, are copied into the store that
                // the builder keeps.
                val json1 = PrefsStore(json.classSerializers as HashMap<Any, Any>, json.interfaceSerializers as HashMap<Any, Any>, json.polymorphic as HashMap<Any, Any>, json.polymorphicDefaults as HashMap<Any, Any>, json.contextual as HashMap<Any, Any>)
                builder.p = json1

// MarkerLambda.kt, first commit lines 107-111:
                val builder = (p1 as nf.h_2)
                builder.c = true
                builder.a = true
                builder.d = true
                val json2 = PrefsStore(18)

// MarkerLambda.kt, first commit lines 118-120:
                json2.register(key4, serializer4)
                val json3 = PrefsStore(json2.classSerializers as HashMap<Any, Any>, json2.interfaceSerializers as HashMap<Any, Any>, json2.polymorphic as HashMap<Any, Any>, json2.polymorphicDefaults as HashMap<Any, Any>, json2.contextual as HashMap<Any, Any>)
                builder.p = json3

// MarkerLambda.kt, first commit lines 125-127:
                // The exception is dropped and a new PreferenceEditor(true) is returned in its
                // place.
                return PreferenceEditor(true)

// MarkerLambda.kt, first commit lines 171-174:
            26 -> {
                val tag2 = (p1 as TagObject)
                return Be.z_2.h(tag2.category, tag2.name)
            }
