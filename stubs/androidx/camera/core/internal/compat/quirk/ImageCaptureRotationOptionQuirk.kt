// Stand-in for CameraX's quirk (not served) of devices that ignore the JPEG rotation option; a JVM
// host registers no quirk.
package androidx.camera.core.internal.compat.quirk

class ImageCaptureRotationOptionQuirk
