/*
 * Maps the TLS SSLContext and the X509 key and trust manager factory services to class names in
 * the given provider, with TLSv1 as an alias for TLS. run returns null, as PrivilegedAction<Void>
 * requires.
 */
package com.fennevel.stjg.deinewahl.challenges;

import java.security.PrivilegedAction;
import java.security.Provider;

/**
 * Puts the Harmony JSSE entries into the provider.
 */
final class ProviderRegistrar implements PrivilegedAction<Void> {
	
	final Provider provider;
	
	ProviderRegistrar(Provider provider) {
		this.provider = provider;
	}
	
	@Override
	public Void run() {
		this.provider.put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
		this.provider.put("Alg.Alias.SSLContext.TLSv1", "TLS");
		this.provider.put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
		this.provider.put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
		return null;
	}
}
