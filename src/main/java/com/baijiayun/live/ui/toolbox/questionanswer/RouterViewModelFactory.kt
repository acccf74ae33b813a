/*
 * A private singleton function object; each invocation constructs a new RouterViewModel.
 */
package com.baijiayun.live.ui.toolbox.questionanswer

import com.baijiayun.live.ui.base.RouterViewModel

/**
 * 实例化RouterViewModel
 */
private object RouterViewModelFactory : () -> RouterViewModel {
    override fun invoke() = RouterViewModel()
}
