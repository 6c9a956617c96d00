/*
 * Looks up the system Vibrator service through the application context; the cast throws if
 * getSystemService returns null or another type.
 */
package ru.sylavan.app.di

import android.content.Context
import android.os.Vibrator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VibratorDefinition : Function2<Scope, ParametersHolder, Vibrator> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Vibrator =
      scope.androidContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}
