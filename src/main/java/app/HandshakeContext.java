/*
 * Bundles the per-context state used during a handshake: provider context, crypto provider, key
 * manager, preferences, and two session summaries that hold a back reference to this object. The
 * constructor first derives named group info from the provider mode and crypto provider. It then
 * derives signature scheme info from those plus the named group info. The list and group getters
 * hand these stored values, together with per-connection inputs such as offered cipher suites, to
 * the library's InstrumentAction methods.
 */
package app;

import java.util.List;
import java.util.Vector;

import org.bouncycastle.jsse.provider.NamedGroupInfo;
import org.bouncycastle.jsse.provider.SignatureSchemeInfo;

final class HandshakeContext
{
	private final SessionSummary summaryOne;
	private final SessionSummary summaryTwo;
	
	private final ProviderContext closed;
	
	private final CryptoProvider code;
	private final org.bouncycastle.jsse.provider.NamedGroupInfo.valueOf namedGroupInfo;
	private final SignatureSchemeInfo.valueOf signatureSchemeInfo;
	private final ContextPreferences preference;
	
	private final AliasKeyManager keyManager;
	
	HandshakeContext(ProviderContext closed, CryptoProvider code, AliasKeyManager keyManager, ContextPreferences prefs)
	{
		this.closed = closed;
		this.code = code;
		this.keyManager = keyManager;
		this.preference = prefs;
		
		// Both summaries receive this before namedGroupInfo and signatureSchemeInfo are assigned,
		// so those two fields are still null if a summary constructor reads them.
		this.summaryOne = new SessionSummary(this);
		this.summaryTwo = new SessionSummary(this);
		
		this.namedGroupInfo = NamedGroupInfo.InstrumentAction(closed.getProviderMode(), code);
		// Uses namedGroupInfo from the previous line, so these two assignments cannot be swapped.
		this.signatureSchemeInfo = SignatureSchemeInfo.$values(closed.getProviderMode(), code, namedGroupInfo);
	}
	
	List<SignatureSchemeInfo> getSignatureSchemes(Vector<SignatureAlgorithm> sniServerNames)
	{
		return SignatureSchemeInfo.InstrumentAction(signatureSchemeInfo, sniServerNames);
	}
	
	CryptoProvider getCode()
	{
		return this.code;
	}
	
	ContextPreferences getPreference()
	{
		return this.preference;
	}
	
	ProviderContext getClosed()
	{
		return this.closed;
	}
	
	/**
	 * Overload taking the 0-RTT flag, connection parameters, cipher suites and active named groups
	 * instead of a vector of algorithms; both overloads start from the same stored scheme info.
	 */
	List<SignatureSchemeInfo> getSignatureSchemes(boolean reject0RTT, ConnectionParameters protocolVersionsExt, ProtocolEntry[] supportedCipherSuites, org.bouncycastle.jsse.provider.NamedGroupInfo.values activeNamedGroups)
	{
		return SignatureSchemeInfo.InstrumentAction(signatureSchemeInfo, reject0RTT, protocolVersionsExt, supportedCipherSuites, activeNamedGroups);
	}
	
	SessionSummary getSummaryOne()
	{
		return summaryOne;
	}
	
	SessionSummary getSummaryTwo()
	{
		return summaryTwo;
	}
	
	NamedGroupInfo.values getNamedGroupInfo(ConnectionParameters psexts, ProtocolEntry[] offeredCipherSuites)
	{
		return NamedGroupInfo.InstrumentAction(namedGroupInfo, psexts, offeredCipherSuites);
	}
	
	AliasKeyManager getKeyManager()
	{
		return keyManager;
	}
}
