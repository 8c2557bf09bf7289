/*
 * Plain Exception with a fixed message and no cause attached.
 */
package com.steps.app.steps.v3.domain.error.exception

class UploadImageException : Exception("The image was not uploaded!", null)
