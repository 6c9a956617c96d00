/*
 * Implements the memberless CoreGeometry and adds no state or behaviour.
 */
package watchdog

import viewwatchdog.CoreGeometry

class VisibilityCalculator : CoreGeometry
