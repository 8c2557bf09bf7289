package app.subs.tx3g

import app.captions.CaptionParser

/** The 3GPP timed-text (tx3g) subtitle parser. */
class Tx3gCueReader(val initData: List<ByteArray>) : CaptionParser
