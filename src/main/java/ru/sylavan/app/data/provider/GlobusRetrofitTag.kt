/*
 * Two tag kinds share this sealed root, each carrying one boolean flag.
 */
package ru.sylavan.app.data.provider

sealed class GlobusRetrofitTag {

    class TokenTag(val isSkippable: Boolean) : GlobusRetrofitTag()

    class RetrofitNavigationTag(val isNeededErrorNavigation: Boolean) : GlobusRetrofitTag()
}
