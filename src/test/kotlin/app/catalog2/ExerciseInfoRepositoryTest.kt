/*
 * Checks that ExerciseInfoRepository.getExerciseInfoList builds 1111 entries from the app's
 * resources, that an entry's tag and name follow its list position, and that a second call returns
 * the same list. It runs under Robolectric with a plain Application, so the app's own Application
 * class does not start.
 */
package app.catalog2

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The catalogue that the app preloads at start (AppStartLambda) and every exercise screen reads.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExerciseInfoRepositoryTest {

    @Test
    fun buildsTheWholeCatalogueFromResourcesByIndexAndCachesIt() {
        val context = RuntimeEnvironment.getApplication()
        val list = ExerciseInfoRepository.getExerciseInfoList(context)

        assertEquals(1111, list.size)
        val item = list[42]
        assertEquals(42, item.tagExercise)
        // The expected name is found by building the resource name "nome_ex42" at runtime, so
        // entry 42 must carry the string whose name ends in its index.
        assertEquals(context.getString(context.resources.getIdentifier("nome_ex42", "string", context.packageName)), item.nome)
        assertNotEquals(0, item.id_imagem)
        // Only the length of the muscle-group string is checked (17 characters), not its content.
        assertEquals(17, item.stringGruposMusculares.length)
        // assertSame checks identity, so the second call has to return the cached list, not a
        // rebuilt equal one.
        assertSame(list, ExerciseInfoRepository.getExerciseInfoList(context))
    }
}
