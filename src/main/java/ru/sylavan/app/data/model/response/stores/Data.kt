/*
 * Declares an empty class with no fields, methods or behavior.
 */
package ru.sylavan.app.data.model.response.stores

class Data
