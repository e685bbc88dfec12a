package com.dradedor.sjmfztmh.splash.vm

import com.dream.baselib.base.BaseViewModel

/** MainActivity's view model; the template screen loads nothing. */
class MainViewModel : BaseViewModel()
