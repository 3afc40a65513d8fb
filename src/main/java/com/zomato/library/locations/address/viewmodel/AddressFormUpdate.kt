package com.zomato.library.locations.address.viewmodel

/** New values for the address form's fields. */
class AddressFormUpdate(val formData: FormData) {
    class FormData(val addressForm: AddressForm)
    class AddressForm(val fields: Map<String, String?>)
}
