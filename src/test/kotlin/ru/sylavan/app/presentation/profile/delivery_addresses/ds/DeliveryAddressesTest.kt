/*
 * Drives the profile's address screens against the test backend and checks each outcome twice: on
 * screen, and by reading the stored addresses back through addresses(). Both tests set the
 * purchase context and call signIn twice, the second time with register = false, before opening
 * the profile link. A row's edit and delete buttons are reached only after that row is swiped
 * left, and they are found by tags that end in the row's index, here 0.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickBelow
import ru.sylavan.app.clickTag
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressFragmentDS
import ru.sylavan.app.signIn
import ru.sylavan.app.swipeLeft
import ru.sylavan.app.readable

/** The profile's delivery addresses: one found by text and added, one edited (an empty flat refused) and deleted after confirming. */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressesTest : AppWithBackendTest() {

    /**
     * The profile is fetched fresh on every call, so each check, including those polled inside
     * until, sees the backend's current addresses.
     */
    private fun addresses() = backendCall("GET", "v1/lk/profile?include=addresses")

    @Test
    fun anAddressIsEditedWithAFlatAndDeletedAfterConfirming() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        // Seeds one default address with flat 12 directly through the backend, so the list opens
        // with a known row to edit.
        backendCall("POST", "v1/lk/profile-addresses", """{"is_default":true,"name":"Дом","geo_address":{"geo_lat":"55.757",
            "geo_long":"37.613","location":"Москва","street":"Тверская улица","house":"1","apartment":"12","full_addr":"Москва, Тверская улица, 1"}}""")
        val screen = open("links.shop.example://profile").click("Delivery addresses").waitFor("кв. 12")
        assertTrue("the flat under the address is seen", screen.readable("кв. 12"))

        screen.swipeLeft("Тверская улица").clickTag("delivery_addresses_list_block_address_edit_btn_0").waitFor("Change address")
        // type finds the field by the text it currently shows, "12", and clears it.
        screen.type("12", "").click("Save").waitFor("Required field")
        // Checked once the error is shown: the stored flat still reads 12, so the refused save
        // left the backend unchanged.
        assertTrue("the empty flat is not saved", addresses().contains("\"apartment\":\"12\""))
        screen.type("Flat", "14").click("Save").waitFor("кв. 14")
        assertTrue(addresses().contains("\"apartment\":\"14\""))

        screen.swipeLeft("Тверская улица").clickTag("delivery_addresses_list_block_address_delete_btn_0").click("Delete")
            .until("the address gone and the sheet closed") { !screen.shows("Тверская улица") && !screen.shows("Delete address") }
        // Besides the sheet's text being gone, no MessageBottomSheetDS fragment may remain
        // attached after the delete.
        assertTrue(screen.fragments().none { it is MessageBottomSheetDS })
        assertFalse(addresses().contains("Тверская"))
    }

    @Test
    fun anAddressFoundByTextIsAddedWithItsFlat() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        // the map opens on its base point, named by the geocoder
        val screen = open("links.shop.example://profile").click("Delivery addresses").click("Add address").waitFor("Тверская улица, 7")
        // The search field is found by the base point's street it shows and its text is replaced
        // by the query; tapping the suggestion returns to the map.
        screen.click("Тверская улица, 7").type("Тверская", "Ленинский 30").click("Ленинский проспект, 30")
            .until("the found address back on the map") { screen.fragments().any { it is PickAddressFragmentDS } && screen.shows("Ленинский проспект, 30") }
        // The tap lands below the found address's text rather than on it, and this opens the form
        // titled New address.
        screen.clickBelow("Ленинский проспект, 30").waitFor("New address")
        screen.type("Flat", "31").click("Save")
            .until("the address saved") { addresses().contains("\"street\":\"Ленинский проспект\"") && addresses().contains("\"apartment\":\"31\"") }
        // saved, the screen goes back to the map, whose close button leads to the list
        screen.clickTag("close_icon_id").waitFor("кв. 31")
    }
}
