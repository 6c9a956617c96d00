/*
 * ValidDatePredicate accepts 29 February in 2024 and 2000 but not 1900, and rejects 31 April and
 * an unpadded day or month.
 */
package ru.sylavan.app.domain.validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidDatePredicateTest {
    @Test fun birthDateFollowsTheGregorianLeapRule() {
        assertTrue(ValidDatePredicate("29.02.2024"))
        assertTrue(ValidDatePredicate("29.02.2000"))
        assertFalse(ValidDatePredicate("29.02.1900"))
        assertFalse(ValidDatePredicate("31.04.1990"))
        assertFalse(ValidDatePredicate("1.1.1990"))
    }
}
