/*
 * Builds one binding per instance, chosen by the integer kind fixed at construction: provide casts
 * the untyped source to the factory type that kind expects and assembles the value from it on
 * every call, keeping no result of its own. A source of the wrong type for its kind fails with
 * ClassCastException only when provide runs. Several kinds pair a listener or signal with a shared
 * executor. Kinds 4 and 17 read a flag through zzbd.zzc() to decide whether that pairing is
 * returned at all. Kinds 24 and the fallback branch assemble a whole loader graph from a
 * dependencies object.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.zzj
import java.util.Collections
import java.util.concurrent.Executor
import org.json.JSONException
import org.json.JSONObject

/**
 * Provides the binding selected by [kind], built from [source].
 */
class ProviderFactory(
    val source: Any,
    val kind: Int
) : MapHolderContract {

    /**
     * Unwraps the AdResponse held by a ValueHolder source and checks it, returning the same value
     * as kind 13; kind 12 reaches this through another factory's responseProvider.
     */
    fun adResponse(): AdResponse {
        val response = (source as ValueHolder).value as AdResponse
        NullChecks.checkProvided(response)
        return response
    }

    /**
     * Kinds 0 to 24 have their own branches; any other value, such as 25 or -1, falls to the else
     * branch, which treats the source as a ComponentProvider.
     */
    override fun provide(): Any? = when (kind) {
        0 -> {
            val context: Context = ((source as ContextClientFactory).contextModule as ContextModule).context()
            // Kind 0 wraps the module's context in a new client on each call and returns a
            // provider around it.
            val client = ContextClient(context, false)
            ContextClientProvider(client, 0)
        }
        // Kinds 1 and 9 return the source, or the instance it holds, unchanged apart from the
        // cast, so no new object is made.
        1 -> (source as InstanceHolder).instance as ViewGroup
        2 -> (source as DeferredFactory).create()
        3 -> {
            val factory = source as ListenerFactory
            // The session comes from the component of the component factory, and the dispatcher
            // from a provider, both resolved anew on each call.
            val session = (factory.componentFactory as AdComponentFactory).component.session as AdSession
            val dispatcher = factory.dispatcherProvider.provide() as RequestDispatcher
            val config = (factory.configFactory as ConfigFactory).config()
            val listener = ImpressionListener(session, dispatcher, config)
            // Pairs the listener with the primary shared executor; kinds 4, 17, 18 and 19 also use
            // primary, while kind 15 uses the secondary one.
            ListenerPair(listener, SharedExecutors.primary)
        }
        4 -> {
            val factory = source as BindingFactory
            val session = (factory.first as AdComponentFactory).component.session as AdSession
            val executor = factory.second.provide() as Executor
            val listener = ExecutorListener(session, executor)
            val flag = Flags.asyncListenerFlag
            // The listener is only registered while the flag is enabled.
            val listeners = if (zzbd.zzc().readValue(flag) as Boolean) {
                SingletonListenerSet(ListenerPair(listener, SharedExecutors.primary))
            } else {
                // With the flag off the branch returns an empty set instead of null, so consumers
                // always receive a set.
                EmptyListenerSet.EMPTY
            }
            NullChecks.checkProvided(listeners)
            listeners
        }
        5 -> (source as SignalsFactory).create()
        6 -> {
            val factory = source as ContextPairFactory
            val context: Context = (factory.contextModule as ContextModule).context()
            // create() runs on every provide, so a fresh request info is built only to read its ad
            // unit id.
            val adUnitId = (factory.dependency as RequestInfoFactory).create().adUnitId
            AppInfoSignal(AppInfoSource(context, adUnitId))
        }
        7 -> {
            val map = (source as MapBindingProvider).provide()
            MapSignal(map)
        }
        8 -> {
            val settings = (source as ConfigFactory).settings()
            SettingsSignal(settings)
        }
        9 -> source as CachedInstance
        10 -> {
            val format = (source as FormatFactory).holder.value as AdFormatInfo
            NullChecks.checkProvided(format)
            // Kind 10 yields a set holding "banner" when the format carries a banner size and an
            // empty set otherwise; a format whose bannerSize is null gives the empty set.
            val set: Set<*> = if (format.bannerSize != null) {
                Collections.singleton("banner")
            } else {
                Collections.EMPTY_SET
            }
            NullChecks.checkProvided(set)
            set
        }
        11 -> {
            val extras = (source as ResponseJsonFactory).extrasProvider.provide() as ResponseExtras
            NullChecks.checkProvided(extras)
            var json = extras.json
            // Already parsed JSON on the extras is preferred; the raw response text is parsed only
            // when that is null, and malformed text becomes null instead of an exception, so kind
            // 11 can return null.
            if (json == null) {
                json = try {
                    JSONObject(extras.response.rawJson)
                } catch (e: JSONException) {
                    null
                }
            }
            json
        }
        12 -> {
            val response = (source as ResponseWrapperFactory).responseProvider.adResponse()
            val wrapper = ResponseWrapper(response)
            // Wraps the response and stores it in a new holder through its mutable wrapper
            // property rather than a constructor argument.
            val holder = ResponseWrapperHolder()
            holder.wrapper = wrapper
            holder
        }
        13 -> {
            val response = (source as ValueHolder).value as AdResponse
            NullChecks.checkProvided(response)
            response
        }
        14 -> {
            // Kind 14 asks the source provider for the session on every call and binds it to a new
            // SessionBoundProvider.
            val session = (source as MapHolderContract).provide() as AdSession
            SessionBoundProvider(session, 1)
        }
        15 -> {
            // Kind 15 reaches the session through the source of a nested ProviderFactory, then
            // pairs the bound provider with the secondary executor instead of the primary one.
            val session = ((source as ProviderFactory).source as MapHolderContract).provide() as AdSession
            val provider = SessionBoundProvider(session, 1)
            ListenerPair(provider, SharedExecutors.secondary)
        }
        16 -> {
            val factory = source as StoreRepositoryFactory
            // Kind 16 resolves the store and codec from the factory's providers and combines them
            // with a callback bound to the primary executor; the repository is returned inside a
            // holder rather than directly.
            val store = factory.storeProvider.provide() as DataStore<*>
            val executor = SharedExecutors.primary
            NullChecks.checkProvided(executor)
            val callback = ExecutorCallback(executor, 18)
            val codec = factory.codecProvider.provide() as StoreCodec
            val function = IndexedFunction(26)
            val repository = DataStoreRepository(store, callback, codec, function)
            RepositoryHolder(repository)
        }
        17 -> {
            val executor = SharedExecutors.primary
            NullChecks.checkProvided(executor)
            val factory = source as BindingFactory
            // The signal source and map are resolved on every call, before the flag is read, even
            // when the flag later drops the pairing.
            val signalSource = (factory.first as CachedProvider).provide() as SignalSource
            val map = (factory.second as MapBindingProvider).provide()
            val pair = SignalPair(signalSource, map)
            val flag = Flags.signalListenerFlag
            // The signal listener is only registered while the flag is enabled.
            val set: Set<*> = if (zzbd.zzc().readValue(flag) as Boolean) {
                Collections.singleton(ListenerPair(pair, executor))
            } else {
                Collections.EMPTY_SET
            }
            NullChecks.checkProvided(set)
            set
        }
        18 -> {
            // Kind 18 builds a settings listener from the module's context and the settings the
            // dependency provides, run on the primary executor.
            val factory = source as ContextPairFactory
            val context: Context = (factory.contextModule as ContextModule).context()
            val settings = factory.dependency.provide() as AppSettings
            val listener = SettingsListener(context, settings)
            val executor = SharedExecutors.primary
            NullChecks.checkProvided(executor)
            ListenerPair(listener, executor)
        }
        19 -> {
            val factory = source as BindingFactory
            // The source nests factories: first yields the consent source, second holds another
            // BindingFactory whose first creates the state and whose second provides the util
            // passed to the signal.
            val consentSource = (factory.first as CachedProvider).provide() as ConsentSource
            val inner = factory.second as BindingFactory
            val state = (inner.first as BindingFactory).create()
            val util: zzj = (inner.second as UtilProvider).provide()
            val signal = ConsentSignal(state, util)
            val pair = SignalPair(consentSource, signal)
            val executor = SharedExecutors.primary
            NullChecks.checkProvided(executor)
            ListenerPair(pair, executor)
        }
        20 -> {
            val extras: Bundle = (source as ExtrasFactory).request.extras
            BundleSignal(extras, 5)
        }
        21 -> {
            // Kind 21 only checks that the primary executor and the options callback are present,
            // then returns a new EmptySignal that uses neither.
            NullChecks.checkProvided(SharedExecutors.primary)
            NullChecks.checkProvided(((source as SignalModuleFactory).module.options as AdOptions).callback)
            EmptySignal()
        }
        22 -> {
            val context: Context = (source as AppContextFactory).application.context
            NullChecks.checkProvided(context)
            // Each provide call creates a new DataStore over the file that FileProducer gives for
            // this context; the DataStore library permits one active instance per file within a
            // process.
            val store = DataStoreFactory.create(
                serializer = AdInfoSerializer,
                produceFile = FileProducer(context, 3)
            )
            NullChecks.checkProvided(store)
            store
        }
        23 -> {
            val holder = (source as ComponentProvider).provide() as ComponentHolder
            // Kind 23 wraps the holder's component in a new ComponentGraph on every call and takes
            // the loader from its result provider.
            val loader = (ComponentGraph(holder.component as ComponentDependencies).resultProvider as CachedProvider)
                .provide() as AdResultLoader
            NullChecks.checkProvided(loader)
            loader
        }
        24 -> {
            // Kind 24 assembles a loader graph from the dependencies: every node is passed to
            // CachedProvider.of, and nodes are created before the nodes whose constructors take
            // them, so this order must be kept.
            val deps = ((source as ComponentProvider).provide() as DependencyHolder).dependencies as ComponentDependencies
            val contextFactory = deps.contextFactory as FixedProvider
            val clockFactory = deps.clockFactory as FixedProvider
            val requestProvider = deps.requestProvider as CachedProvider
            // requestNode feeds the context node, the signals node and the listener binding node.
            val requestNode = CachedProvider.of(TripleProviderFactory(contextFactory, clockFactory, requestProvider, 7))
            val contextNode = CachedProvider.of(PairProviderFactory(contextFactory, requestNode, 13))
            val backgroundProvider = deps.backgroundProvider as CachedProvider
            val executorProvider = deps.executorProvider as CachedProvider
            val configFactory = deps.configFactory as FixedProvider
            // loaderNode is shared by the primary and secondary nodes built below.
            val loaderNode = CachedProvider.of(
                QuadProviderFactory(contextNode, backgroundProvider, executorProvider, configFactory, 1)
            )
            val flagsProvider = deps.flagsProvider as CachedProvider
            // Three flag providers, each paired with the logger and background provider, are
            // merged into combinedBindings, which the signals, primary and secondary nodes all
            // share.
            val firstFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 10))
            val loggerProvider = deps.loggerProvider as CachedProvider
            val firstBinding = CachedProvider.of(FlagBindingFactory(firstFlag, loggerProvider, backgroundProvider, 1))
            val secondFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 12))
            val secondBinding = CachedProvider.of(FlagBindingFactory(secondFlag, loggerProvider, backgroundProvider, 2))
            val thirdFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 14))
            val thirdBinding = CachedProvider.of(FlagBindingFactory(thirdFlag, loggerProvider, backgroundProvider, 3))
            val combinedBindings = CachedProvider.of(
                CompositeProviderFactory(firstBinding, secondBinding, thirdBinding, backgroundProvider, 3)
            )
            val fourthFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 13))
            val defaultNode = CachedProvider.of(SharedFactories.defaultFactory)
            // defaultNode is shared by this flag pair and by the listener binding node.
            val flagNode = CachedProvider.of(FlagPairFactory(fourthFlag, defaultNode, backgroundProvider, 1))
            val signalsNode = CachedProvider.of(
                SignalsFactory(
                    contextFactory,
                    contextNode,
                    combinedBindings,
                    backgroundProvider,
                    clockFactory,
                    flagNode,
                    requestNode
                )
            )
            // The primary node combines the loader node, the signals and the shared bindings.
            val primaryNode = CachedProvider.of(
                CompositeProviderFactory(loaderNode, signalsNode, combinedBindings, backgroundProvider, 2)
            )
            val listenerProvider = deps.listenerProvider as CachedProvider
            val listenerNode = CachedProvider.of(
                TripleProviderFactory(contextFactory, configFactory, listenerProvider, 6)
            )
            val bindingNode = CachedProvider.of(
                ListenerBindingFactory(contextFactory, listenerNode, requestNode, configFactory, defaultNode)
            )
            val fifthFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 11))
            // The secondary node joins the listener binding with the shared bindings and the
            // loader node, gated by a fifth flag provider.
            val secondaryNode = CachedProvider.of(
                GraphNodeFactory(bindingNode, combinedBindings, loaderNode, backgroundProvider, clockFactory, fifthFlag)
            )
            val errorProvider = deps.errorProvider as CachedProvider
            // The result loader is built from the primary and secondary nodes, the error provider
            // and the config, then provided at once; only this loader is returned.
            val loader = CachedProvider.of(
                ResultLoaderFactory(primaryNode, secondaryNode, errorProvider, configFactory)
            ).provide() as AdResultLoader
            NullChecks.checkProvided(loader)
            loader
        }
        else -> {
            // The fallback has the same shape as kind 24 but takes its dependencies from an
            // InstanceHolder and builds the request node from the executor, background and config
            // providers.
            val deps = ((source as ComponentProvider).provide() as InstanceHolder).instance as ComponentDependencies
            val executorProvider = deps.executorProvider as CachedProvider
            val backgroundProvider = deps.backgroundProvider as CachedProvider
            val configFactory = deps.configFactory as FixedProvider
            val requestNode = CachedProvider.of(
                TripleProviderFactory(executorProvider, backgroundProvider, configFactory, 8)
            )
            val fallbackNode = CachedProvider.of(StaticFactories.emptyFactory)
            val contextFactory = deps.contextFactory as FixedProvider
            val clockFactory = deps.clockFactory as FixedProvider
            val signalsProvider = deps.signalsProvider as CachedProvider
            // The signals node takes six providers, each cast to TypedProvider, including the
            // fallback node built from the empty factory.
            val signalsNode = CachedProvider.of(
                GraphNodeFactory(
                    contextFactory as TypedProvider,
                    clockFactory as TypedProvider,
                    configFactory as TypedProvider,
                    signalsProvider as TypedProvider,
                    backgroundProvider as TypedProvider,
                    fallbackNode as TypedProvider,
                    14
                )
            )
            val flagsProvider = deps.flagsProvider as CachedProvider
            // As in kind 24, three flag-gated bindings are merged into one node shared by the
            // primary and secondary nodes, using different flag and binding arguments.
            val firstFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 15))
            val loggerProvider = deps.loggerProvider as CachedProvider
            val firstBinding = CachedProvider.of(FlagBindingFactory(firstFlag, loggerProvider, backgroundProvider, 4))
            val secondFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 16))
            val secondBinding = CachedProvider.of(FlagBindingFactory(secondFlag, loggerProvider, backgroundProvider, 5))
            val thirdFlag = CachedProvider.of(FlagProviderFactory(flagsProvider, 17))
            val thirdBinding = CachedProvider.of(FlagBindingFactory(thirdFlag, loggerProvider, backgroundProvider, 6))
            val combinedBindings = CachedProvider.of(
                CompositeProviderFactory(firstBinding, secondBinding, thirdBinding, backgroundProvider, 4)
            )
            val primaryNode = CachedProvider.of(
                CompositeProviderFactory(requestNode, signalsNode, combinedBindings, backgroundProvider, 2)
            )
            val listenerProvider = deps.listenerProvider as CachedProvider
            // The secondary node here is a banner binding over the request node, shared bindings,
            // listener, background, config and clock providers.
            val secondaryNode = CachedProvider.of(
                BannerBindingFactory(
                    requestNode,
                    combinedBindings,
                    listenerProvider,
                    backgroundProvider,
                    configFactory,
                    clockFactory
                )
            )
            val errorProvider = deps.errorProvider as CachedProvider
            // The result is assembled the same way as in kind 24: built from the two nodes, the
            // error provider and the config, then provided at once.
            val loader = CachedProvider.of(
                ResultLoaderFactory(primaryNode, secondaryNode, errorProvider, configFactory)
            ).provide() as AdResultLoader
            NullChecks.checkProvided(loader)
            loader
        }
    }
}
