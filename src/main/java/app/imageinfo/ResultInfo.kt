package app.imageinfo

import app.camera.ActionLambda

/** Image metadata that carries the capture result of its frame. */
class ResultInfo(val result: ActionLambda)
