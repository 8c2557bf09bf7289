package app.subs.dvb

import app.captions.CaptionParser

/** The DVB subtitle parser. */
class DvbCueReader(val initData: List<ByteArray>) : CaptionParser
