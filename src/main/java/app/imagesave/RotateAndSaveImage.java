/*
 * Coroutine body that decodes a captured frame into a bitmap and turns it, mirroring it when
 * asked, to match the device. It then closes the frame and starts a second coroutine,
 * SaveCapturedImage, in the view model's scope to store the bitmap. Decode or transform errors are
 * reported to the view model's error manager and end the run without saving. The result is always
 * Unit.
 */
package app.imagesave;

import util.lazy.ResultKt;

import app.common.CameraFrame;

import coroutinecore.CoroutineScope;

import coroutinecore.BuildersKt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.Image;

import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import strings.NullBinder;

import reporting.ErrorMapper;

public final class RotateAndSaveImage extends SuspendLambda implements Function2 {
    public final ImageSaveViewModel controller;
    public final Image image;
    public final CameraFrame imageProxy;
    public final boolean mirror;
    public final int rotation;
    public final File outputDir;
    public final Location location;

    public RotateAndSaveImage(ImageSaveViewModel imageSaveViewModel, Image image, CameraFrame cameraFrame, boolean mirror, int rotation, File file, Location location, Continuation2 continuation) {
        super(2, continuation);
        this.controller = imageSaveViewModel;
        this.image = image;
        this.imageProxy = cameraFrame;
        this.mirror = mirror;
        this.rotation = rotation;
        this.outputDir = file;
        this.location = location;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Copies every captured value into a fresh instance for each start; the incoming value is
        // ignored.
        return new RotateAndSaveImage(this.controller, this.image, this.imageProxy, this.mirror, this.rotation, this.outputDir, this.location, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once, with Unit as the resume value.
        return ((RotateAndSaveImage) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Image image = this.image;
        CameraFrame cameraFrame = this.imageProxy;
        int rotationDegrees = cameraFrame.getImageInfo().getRotationDegrees();
        ImageSaveViewModel imageSaveViewModel = this.controller;
        imageSaveViewModel.getClass();
        Bitmap bitmap;
        try {
            // Only the first plane is read. Its remaining bytes are copied out in full before
            // decoding, which moves the buffer position to its end.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            // decodeByteArray gives null for undecodable data. If a matrix is then needed,
            // getWidth throws and the catch reports it. With no rotation and no mirror, the null
            // simply skips saving.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            boolean mirror = this.mirror;
            int rotation = this.rotation;
            // A mirrored (front camera) frame turns the other way relative to the device.
            int totalRotation = mirror ? rotationDegrees - rotation : rotationDegrees + rotation;
            // Example: frame rotation 90 and device rotation 90 give 180 when not mirrored, or 0
            // when mirrored. The mirrored case still takes the matrix for the flip. Zero without a
            // mirror skips the copy.
            if (totalRotation != 0 || mirror) {
                Matrix matrix = new Matrix();
                matrix.postRotate(totalRotation);
                if (mirror) {
                    // The scale is applied after the rotation, so the flip runs across the
                    // vertical axis of the already turned image.
                    matrix.postScale(-1.0f, 1.0f);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            ErrorMapper.report(imageSaveViewModel.errorManager, e);
            bitmap = null;
        }
        // Closed on both the success and the error path, but only after the bytes were copied out.
        cameraFrame.close();
        if (bitmap != null) {
            // The file name is built from a fixed prefix and the current time in milliseconds,
            // inside outputDir.
            File file = new File(this.outputDir, NullBinder.createFileName("camera_", System.currentTimeMillis()));
            BuildersKt.launch(ViewModelKt.getViewModelScope(imageSaveViewModel), null, null, new SaveCapturedImage(imageSaveViewModel, bitmap, file, this.location, null), 3);
        }
        return Unit.INSTANCE;
    }
}
