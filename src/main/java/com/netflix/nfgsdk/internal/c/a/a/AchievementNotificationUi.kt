package com.netflix.nfgsdk.internal.c.a.a

import android.app.Activity
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

/**
 * Exibe notificações de conquistas.
 */
interface AchievementNotificationUi {
  /**
   * Exibe a interface de notificação para as conquistas.
   *
   * No final, se houver mais de uma conquista, [callback] será chamado.
   */
  suspend fun show(
    reference: WeakReference<Activity>,
    achievement: List<Achievement>,
    callback: suspend () -> Unit
  )

  /**
   * Fecha o popup atual, se houver.
   */
  fun dismiss()
}
