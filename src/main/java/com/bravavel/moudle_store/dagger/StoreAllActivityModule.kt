/*
 * A Dagger module whose only content is the BaseActivityComponent subcomponent declaration.
 */
package com.bravavel.moudle_store.dagger

import com.valdaren.module_core.dagger.component.BaseActivityComponent
import dagger.Module

@Module(subcomponents = [BaseActivityComponent::class])
abstract class StoreAllActivityModule {
}
