package app.subs.ssa

import app.captions.CaptionParser

/** The SSA (ASS) subtitle parser. */
class SsaCueReader(val initData: List<ByteArray>) : CaptionParser
