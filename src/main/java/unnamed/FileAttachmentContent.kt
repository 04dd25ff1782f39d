/*
 * Compose UI for a message composer with an optional attachment. A top strip shows either the
 * selected file with a close button or an error starting with "Arquivo". A bottom row holds an add
 * button, the message field and a send button. The typed text lives in textState as a String and
 * is changed through TextChangeHandler. onOpen receives both the close and send actions, and
 * onDismiss receives the add action.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FileAttachmentContent(
    attachment: SupportUiState,
    onOpen: FileUploadViewModel,
    onDismiss: ActivityLauncherBridge,
    index: Int,
    textState: MutableBooleanState
) {
    Column {
        // A non-null selected file URI decides which strip is shown.
        if (attachment.selectedFileUri != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .background(Color(0xFF2A2A2A), RoundedCornerShape(4.dp))
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.AttachFile,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.TextSecondary
                )
                Spacer(modifier = Modifier.width(8.dp))
                // When the file name is null, the generic label "Arquivo" is shown instead.
                val fileName = attachment.selectedFileName ?: "Arquivo"
                // weight(1f) gives the name the remaining row width, and one line with an ellipsis
                // keeps a long name from pushing the close button off the row.
                Text(
                    text = fileName,
                    modifier = Modifier.weight(1f),
                    color = AppColors.TextPrimary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Remembered per onOpen, so a new handler is built only when the view model
                // instance changes.
                IconButton(
                    onClick = remember(onOpen) { OpenAttachmentAction(onOpen, 0) },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        } else {
            // This error appears only when no file is selected and its text starts with "Arquivo".
            // Any other error text is not shown by this composable.
            if (attachment.error != null && attachment.error.startsWith("Arquivo")) {
                Text(
                    text = attachment.error,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = AppColors.Notice,
                    fontSize = 12.sp
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = remember(onDismiss) { DismissAction(onDismiss, 3) }) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
            // textState must hold a String or this cast throws.
            val currentComment = textState.value as String
            // TextChangeHandler is remembered with no key, so it keeps the textState it was first
            // built with.
            TextField(
                value = currentComment,
                onValueChange = remember { TextChangeHandler(8, textState) },
                modifier = Modifier.weight(1f),
                placeholder = { Text(text = "Mensagem") },
                maxLines = 4,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = AppColors.TextPrimary,
                    unfocusedTextColor = AppColors.TextPrimary,
                    focusedIndicatorColor = Color(0xFFE50914),
                    unfocusedIndicatorColor = AppColors.TextSecondary,
                    unfocusedPlaceholderColor = AppColors.TextSecondary
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Rebuilt when onOpen or index changes, and it also receives textState.
            val onSend = remember(onOpen, index) { RemoveAttachmentAction(onOpen, index, textState) }
            // Sending needs either some text or an attached file
            val isEnabled = !((textState.value as String).isBlank() && attachment.selectedFileUri == null)
            // Example: text "  " with no file is blank and has a null URI, so the button is
            // disabled. The same text with a file selected enables it.
            IconButton(onClick = onSend, enabled = isEnabled) {
                SendButtonContent(attachment = attachment, textState = textState, actionId = 0)
            }
        }
    }
}
