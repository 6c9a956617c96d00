/*
 * Pairs a Koin scope qualifier with the set of bean definitions it holds.
 */
package di.scope

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier

class ScopeDefinition(val scopeQualifier: Qualifier, val definitions: HashSet<BeanDefinition<*>>)
