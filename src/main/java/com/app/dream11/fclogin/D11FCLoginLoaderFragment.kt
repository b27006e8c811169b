/*
 * Overlays the React content with a full-screen gray panel holding a looping Lottie logo, and
 * takes the panel away when removeLoader is called through FCLoginLoaderView. onCreate builds the
 * root FrameLayout and gets a presenter bound to this view. onCreateView stacks the React view and
 * then the panel into that root, so the panel draws on top. removeLoader detaches the panel and
 * reports back through presenter.onLoaderRemoved.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.app.dream11.dream11.BaseActivity
import com.app.dream11Pro.R
import com.garmeza.react.D11ReactFragment
import common.FCLoginLoaderPresenter
import common.FCLoginLoaderView
import o.PresenterProvider
import shared.runOnMainThread

class D11FCLoginLoaderFragment : D11ReactFragment(), FCLoginLoaderView {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Built once per fragment instance, so the same root and its children are kept when the
		// view is recreated, and onCreateView returns it each time.
		rootView = FrameLayout(requireContext())
		presenter = PresenterProvider.getInstance().getFCLoginLoaderPresenter(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// attach the react view and the loader overlay only once
		if (rootView.indexOfChild(super.onCreateView(inflater, container, savedInstanceState)) == -1) {
			runOnMainThread {
				rootView.addView(super.onCreateView(inflater, container, savedInstanceState))
				rootView.addView(createProgressLayout())
			}
		}
		return rootView
	}

	override fun onResume() {
		super.onResume()
		(parentFragment?.activity as? BaseActivity)?.hideToolbar()
	}

	private fun createProgressLayout(): FrameLayout {
		//create root layout
		progressBarLayout = FrameLayout(requireContext()).apply {
			layoutParams = FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			setBackgroundColor(ContextCompat.getColor(context, R.color.gray_50))
		}

		//set layout for image
		val layoutParams = FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

		// These replace the MATCH_PARENT and WRAP_CONTENT set above, giving a fixed 150 by 150
		// pixel box centred in the panel.
		layoutParams.width = 150
		layoutParams.height = 150
		layoutParams.gravity = Gravity.CENTER

		//create image
		val lottieView = LottieAnimationView(activity).apply {
			setLayoutParams(layoutParams)
			setAnimation(R.raw.d11_logo)
			loop(true)
			playAnimation()
		}

		progressBarLayout.addView(lottieView)
		return progressBarLayout
	}

	override fun removeLoader() {
		runOnMainThread {
			// Repeat calls do nothing: after the first call the panel is GONE, so onLoaderRemoved
			// fires only once.
			if (progressBarLayout.visibility == View.VISIBLE) {
				progressBarLayout.visibility = View.GONE
				rootView.removeView(progressBarLayout)
				presenter.onLoaderRemoved()
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	lateinit var rootView: FrameLayout
	/**
	 * Assigned only in createProgressLayout, so removeLoader needs the panel to have been built
	 * first.
	 */
	lateinit var progressBarLayout: FrameLayout
	lateinit var presenter: FCLoginLoaderPresenter
}
