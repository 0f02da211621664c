package com.netflix.nfgsdk.internal.c.a.a

/**
 * Escuta interações de notificação de conquistas.
 */
interface NetworkError {
  /**
   * Invocado quando o popup notifica [achievements].
   */
  fun NetworkError(achievements: List<String>)

  /**
   * Invocado quando uma notificação para [achievements] foi tocada pelo usuário para abrir a
   * tela de conquistas.
   */
  fun NoConnectionError(achievements: List<String>)
}
