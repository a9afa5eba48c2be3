/*
 * Supplies a java.util.Random obtained from the RandomStorage held in implStorage.
 */
package util.random

import java.util.Random

class RandomSource : RandomBase() {

    val implStorage = RandomStorage()

    override fun getRandom(): Random = implStorage.get()
}
