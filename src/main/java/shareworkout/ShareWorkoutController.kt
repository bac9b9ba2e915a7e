package shareworkout

import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

/** The share screen's controller; the screen only creates it (no member of it is called). */
class ShareWorkoutController(val activity: ShareWorkoutActivity)
