package app.subs.webvtt

import app.captions.CaptionParser

/** The WebVTT subtitle parser. */
class VttCueReader(val kind: Int) : CaptionParser
