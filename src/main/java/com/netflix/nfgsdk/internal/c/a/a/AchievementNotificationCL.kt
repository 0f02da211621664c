package com.netflix.nfgsdk.internal.c.a.a

/**
 * Escuta interações de notificação de conquistas.
 */
interface AchievementNotificationCL {
  /**
   * Invocado quando o popup notifica [achievements].
   */
  fun onNotificationShown(achievements: List<String>)

  /**
   * Invocado quando uma notificação para [achievements] foi tocada pelo usuário para abrir a
   * tela de conquistas.
   */
  fun onNotificationClicked(achievements: List<String>)
}
