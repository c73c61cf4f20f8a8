/*
 * Wraps caller-supplied content in a full-width Material 3 card with an 8 dp shadow and the
 * theme's medium shape. Its content is laid out in an inner column stacked from the top and
 * aligned to the start. Both the card and the column use the same container color. The content
 * lambda runs in ColumnScope, so callers can use column-only modifiers such as weight.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CardModify(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onSurface
) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the 16/8 dp padding are
    // always appended to it. Because Card draws its shape inside its modifier, this padding acts
    // as an outer margin: on a 360 dp screen the visible card is 328 dp wide.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        // The column paints containerColor again before its own padding, so the padded inner gap
        // gets the same color as the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor)
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
