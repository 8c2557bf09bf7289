package app.captions

import app.media.Balloon

/** Reads the cues of one subtitle format. */
interface CaptionParser

/** Says which subtitle formats have a parser, how their cues are timed, and makes the parser. */
interface CaptionParserFactory {
    fun supports(format: Balloon): Boolean

    fun cueBehavior(format: Balloon): Int

    fun createParser(format: Balloon): CaptionParser
}
