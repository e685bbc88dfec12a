/*
 * Supplies ViewModel CreationExtras: the caller's producer result if present and non-null, else
 * the host activity's default extras.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityViewModelExtrasA(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) :
    Function0<CreationExtras> {

        override public operator fun invoke(): CreationExtras {
            var extras: CreationExtras? = null
            // The also block stores the produced value, so the producer runs only once per call.
            if (extrasProducer != null && (extrasProducer().also { extras = it }) != null) {
                return extras!!
            }
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
