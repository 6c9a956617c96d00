// Stand-in for the card-encryption SDK's result (package cardencryption, no registry serves the SDK):
// the Base64 cryptogram the add-card screen sends to the backend.
package cardencryption

class EncryptedCardToken(val value: String?)
