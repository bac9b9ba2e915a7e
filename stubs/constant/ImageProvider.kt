// Stand-in for the image picker library's (com.github.drjacky:imagepicker, not served) source
// choice, under the package the app imports: pick from the gallery, the camera, or offer both.
package constant

enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
