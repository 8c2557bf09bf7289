package app.subs.subrip

import app.captions.CaptionParser

/** The SubRip subtitle parser. */
class SubripCueReader : CaptionParser
