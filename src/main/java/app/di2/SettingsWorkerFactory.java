/*
 * Creates one of seven WorkManager workers, chosen by the workerId fixed at construction. It
 * fetches that worker's repositories, error manager and JSON encoder from component.module
 * providers at the moment createWorker runs. Ids 0 to 5 name one worker each; every other id,
 * negative ones included, falls to the default and yields EditMapSettingsWorker.
 */
package app.di2;

import android.content.Context;

import androidx.work.WorkerParameters;
import kotlinx.serialization.json.Json;

import com.steps.app.steps.v3.data.worker.ClaimAskAroundWorker;
import com.steps.app.steps.v3.data.worker.CreatePostWorker;
import com.steps.app.steps.v3.data.worker.DeleteStepWorker;
import com.steps.app.steps.v3.data.worker.EditMapImageWorker;
import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker;
import com.steps.app.steps.v3.data.worker.EditMapSettingsWorker;
import com.steps.app.steps.v3.data.worker.WelcomeMessageSettingsWorker;


import errorhandling.ErrorManager;

import models.AttachmentRepository;
import models.LocationRepository;
import models.MapRepository;
import models.PostRepository;
import models.StepRepository;

import androidx.work.ListenableWorker;

import app.workerfactory.WorkerBinding;

public final class SettingsWorkerFactory implements WorkerBinding {
    /**
     * Example: an id of 6 or -1 matches no case and produces EditMapSettingsWorker.
     */
    public final int workerId;
    public final SwitchingProvider component;
    public SettingsWorkerFactory(SwitchingProvider component, int workerId) { 
        this.workerId = workerId;
        this.component = component;
    }
    @Override
    public final ListenableWorker createWorker(Context appContext, WorkerParameters params) { 
        switch (this.workerId ) { 
            case 0:
                // The Json encoder always comes from the provider named descriptionEncoder; cases
                // 0, 2, 4, 5 and the default read it.
                return new WelcomeMessageSettingsWorker(appContext, params, (MapRepository) component.module.mapRepository.get(), (Json) component.module.descriptionEncoder.get()); 
            case 1:
                // ClaimAskAroundWorker is the only worker here that needs just one dependency.
                return new ClaimAskAroundWorker(appContext, params, (LocationRepository) component.module.locationRepository.get()); 
            case 2:
                return new CreatePostWorker(appContext, params, (PostRepository) component.module.postRepository.get(), (AttachmentRepository) component.module.attachmentRepository.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
            case 3:
                return new DeleteStepWorker(appContext, params, (StepRepository) component.module.stepRepository.get(), (ErrorManager) component.module.errorManager.get()); 
            case 4:
                return new EditMapImageWorker(appContext, params, (AttachmentRepository) component.module.attachmentRepository.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
            case 5:
                // Case 5 and the default take the same three dependencies in the same order, so
                // moving an id between them changes the worker class but not what is fetched.
                return new EditMapPrivacyWorker(appContext, params, (MapRepository) component.module.mapRepository.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
            default:
                return new EditMapSettingsWorker(appContext, params, (MapRepository) component.module.mapRepository.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
        }
    } 
}
