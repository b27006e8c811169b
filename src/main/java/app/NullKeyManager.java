/*
 * A singleton key manager that holds no keys. Every choose, alias, chain and key method returns
 * null, and buildSelection returns null too, so each inherited select method also returns null
 * whatever it is given.
 */
package app;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

final class NullKeyManager extends AliasKeyManager
{
	/**
	 * The private constructor leaves INSTANCE as the only instance.
	 */
	static final AliasKeyManager INSTANCE = new NullKeyManager();
	
	private NullKeyManager()
	{
	}
	
	@Override
	public String chooseClientAlias(String[] pi, Principal[] pa, Socket s)
	{
		return null;
	}
	
	@Override
	public String chooseServerAlias(String key, Principal[] issuers, Socket s)
	{
		return null;
	}
	
	@Override
	public X509Certificate[] getCertificateChain(String arg0)
	{
		return null;
	}
	
	@Override
	public String[] getClientAliases(String arg0, Principal[] arg1)
	{
		return null;
	}
	
	@Override
	public PrivateKey getPrivateKey(String arg0)
	{
		return null;
	}
	
	@Override
	public String[] getServerAliases(String arg0, Principal[] arg1)
	{
		return null;
	}
	
	@Override
	protected KeyAliasSelection buildSelection(String ki, String alias)
	{
		return null;
	}
}
