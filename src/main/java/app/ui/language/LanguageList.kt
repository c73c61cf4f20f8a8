/*
 * Shows a LiveData list of languages as a lazy column; each row is drawn by LanguageItem, which is
 * handed the shared click callback.
 */
package app.ui.language

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import com.norbelia.total.bean.AGUILang
import unnamed.LanguageItem

@Composable
fun LanguageList(
  languages: LiveData<List<AGUILang>>,
  onClickAGUILang: (AGUILang) -> Unit
) {

  // Holds an empty list until the LiveData emits, and recomposes the column on each new value.
  val state = languages.observeAsState(emptyList())


  LazyColumn {
    items( state.value.size) {
      state.value[it].LanguageItem(onClickAGUILang = onClickAGUILang)
    }
  }
}
