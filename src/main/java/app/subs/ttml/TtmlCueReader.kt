package app.subs.ttml

import app.captions.CaptionParser

/** The TTML subtitle parser. */
class TtmlCueReader : CaptionParser
