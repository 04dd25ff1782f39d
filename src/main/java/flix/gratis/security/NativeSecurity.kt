package flix.gratis.security

import android.content.Context

/**
 * Wrapper JNI para funções nativas de segurança
 * Esta classe carrega a biblioteca nativa telamax_security.so
 */
object NativeSecurity {
    
    /**
     * A failed load is caught, so this object still initializes. Every external function below
     * will then throw UnsatisfiedLinkError when it is called, rather than failing here.
     */
    init {
        try {
            // Tenta carregar a biblioteca nativa
            System.loadLibrary("telamax_security")
        } catch (e: UnsatisfiedLinkError) {
            // Falha no carregamento não interrompe o app
            e.message
        }
    }
    
    // ========================================
    // Métodos nativos declarados
    // ========================================
    
    /**
     * Realiza verificação de segurança completa
     * 
     * @param context Contexto Android
     * @param expectedSignature Assinatura esperada
     * @param checkRoot Verificar root
     * @param checkDebug Verificar debugger
     * @param checkEmulator Verificar emulador
     * @param checkHooks Verificar hooking tools
     * @param checkSignature Verificar assinatura
     * @param checkInstaller Verificar instalador
     * @return Resultado da verificação
     */
    external fun performSecurityCheck(
        context: Context,
        expectedSignature: String?,
        checkRoot: Boolean,
        checkDebug: Boolean,
        checkEmulator: Boolean,
        checkHooks: Boolean,
        checkSignature: Boolean,
        checkInstaller: Boolean
    ): Int
    
    /**
     * Retorna a chave pública VIP
     */
    external fun getVipPublicKey(): String?
    
    /**
     * Retorna URL de um endpoint específico
     * 
     * @param endpointId Identificador do endpoint
     */
    external fun getEndpoint(endpointId: Int): String?
    
    /**
     * Retorna URL base da API
     */
    external fun getApiBaseUrl(): String?
    
    /**
     * Retorna domínio do certificate pinning
     */
    external fun getCertPinningDomain(): String?
    
    /**
     * Retorna wildcard do certificate pinning
     */
    external fun getCertPinningWildcard(): String?
}

/** The object itself, under the name that the recovered callers use for it. */
val NativeSecurity.instance: NativeSecurity
    get() = this
