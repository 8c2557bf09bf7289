package app.subs.mp4vtt

import app.captions.CaptionParser

/** The parser of WebVTT cues embedded in MP4. */
class Mp4VttCueReader(val kind: Int) : CaptionParser
