package paragraph

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/** What a paragraph of text is laid out from: the text, its style, spans, placeholders, fonts and density. */
class ParagraphSpec(
    val text: String,
    val style: TextStyle,
    val spanSpecs: List<AnnotatedString.Range<SpanStyle>>,
    val placeholders: List<AnnotatedString.Range<Placeholder>>,
    val fontFamilyResolver: FontFamily.Resolver,
    val density: Density
) {
    /** The paragraph's intrinsic measures (Compose ParagraphIntrinsics), made on first use. */
    val intrinsics: ParagraphIntrinsics by lazy {
        ParagraphIntrinsics(text, style, spanSpecs, placeholders, density, fontFamilyResolver)
    }
}
