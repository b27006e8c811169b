/*
 * Extends the JSSE extended key manager with four select methods, one each for client and server
 * over a socket or an engine. Each method tries the offered key types in order and asks the
 * matching choose method for an alias. The first non-null alias is wrapped, together with its key
 * type, through the subclass hook buildSelection. A null key type array, or no match for any type,
 * yields null.
 */
package app;

import java.net.Socket;
import java.security.Principal;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

public abstract class AliasKeyManager extends X509ExtendedKeyManager
{
	public KeyAliasSelection selectEngineClientAlias(String[] paramArrayOfString, Principal[] paramArrayOfPrincipal, SSLEngine paramSSLEngine)
	{
		if (paramArrayOfString != null)
		{
			for (String kt : paramArrayOfString)
			{
				// Each key type is passed alone as a one-element array, so any alias returned
				// belongs to that exact type.
				String keyType = chooseEngineClientAlias(new String[] { kt }, paramArrayOfPrincipal, paramSSLEngine);
				if (keyType != null)
				{
					return buildSelection(kt, keyType);
				}
			}
		}
		
		return null;
	}
	
	public KeyAliasSelection selectServerAlias(String[] ktype, Principal[] idata, Socket s)
	{
		if (ktype != null)
		{
			for (String rez : ktype)
			{
				// The server choose methods take a single key type, so no array wrapping is needed
				// here.
				String kt = chooseServerAlias(rez, idata, s);
				if (kt != null)
				{
					return buildSelection(rez, kt);
				}
			}
		}
		
		return null;
	}
	
	public KeyAliasSelection selectEngineServerAlias(String[] ktype, Principal[] idata, SSLEngine s)
	{
		if (ktype != null)
		{
			for (String rez : ktype)
			{
				String kt = chooseEngineServerAlias(rez, idata, s);
				if (kt != null)
				{
					return buildSelection(rez, kt);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Called with the key type first and the chosen alias second; subclasses decide what selection
	 * object, if any, to return.
	 */
	protected abstract KeyAliasSelection buildSelection(String paramString1, String paramString2);
	
	public KeyAliasSelection selectClientAlias(String[] ktype, Principal[] idata, Socket s)
	{
		if (ktype != null)
		{
			for (String kt : ktype)
			{
				String rez = chooseClientAlias(new String[] { kt }, idata, s);
				if (rez != null)
				{
					return buildSelection(kt, rez);
				}
			}
		}
		
		return null;
	}
}
