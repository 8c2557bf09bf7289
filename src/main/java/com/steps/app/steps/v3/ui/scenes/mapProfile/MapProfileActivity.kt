/*
 * Hosts the map profile screen. It inflates its layout and reads the MapParam from the launching
 * intent. On first creation only, it adds a MapFragment carrying that parameter to the map
 * container with fade animations. A back-stack listener is registered on every creation, and
 * closing the screen plays a fade transition.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import cl.BaseActivity
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.ui.scenes.map.MapViewModel
import fm.MapFragment
import hp.ActivityAnimations
import ii.ActivityMapProfileBinding
import mm.CommentActionListener
import mm.MapParam

class MapProfileActivity : BaseActivity() {

    val viewModel: MapViewModel by viewModels<MapViewModel>()
    var binding: ActivityMapProfileBinding? = null

    var mapParam: MapParam? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun finish() {
        super.finish()
        ActivityAnimations.overrideTransition(
            this,
            R.anim.fade_in,
            R.anim.fade_out_fast,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapProfileBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // A missing extra, or one that is not a MapParam, falls back to a parameter built around
        // an empty StMap, so mapParam is non-null from here on.
        mapParam = intent.getParcelableExtra<Parcelable>("MAP_PARAM") as? MapParam ?: MapParam(StMap())
        // The extras are cleared once read, so the intent no longer carries the map parameter.
        intent.replaceExtras(Bundle())
        supportFragmentManager.addOnBackStackChangedListener(CommentActionListener(this))

        // On recreation the fragment manager restores the existing map fragment.
        if (savedInstanceState != null) return
        val mapFragment = MapFragment()
        val args = Bundle()
        args.putParcelable("MAP_PARAM", mapParam)
        mapFragment.arguments = args

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
        transaction.e(mapFragment, R.id.flMapContainer)
        transaction.i()
    }
}
