/*
 * Registers the app's data-layer repositories and screen ViewModels with the Koin container, split
 * into two modules that must both be loaded at startup. Each definition builds its object with
 * get(), which Koin fills with whatever definition matches the constructor parameter's declared
 * type. Repositories are created once and shared; ViewModels are created per owning screen.
 */
package app.di

import com.lanrivik.channel.ui.balance.SelectBalanceViewModel
import com.lanrivik.channel.ui.distribution.DistributionViewModel
import com.lanrivik.channel.ui.dradaren.DradaRenViewModel
import com.lanrivik.channel.ui.nfcidentify.NfcidentifyViewModel
import com.lanrivik.channel.ui.opencard.OpenCardViewModel
import com.lanrivik.channel.ui.opencardselectset.MelvoBexSetViewModel
import com.lanrivik.channel.ui.torlaro.TorlaRoViewModel
import com.lanrivik.channel.ui.belrotia.BelroTiaViewModel
import com.lanrivik.channel.ui.fenrevan.FenreVanViewModel
import com.lanrivik.channel.ui.scandistribution.ScanDistributionViewModel
import com.lanrivik.channel.ui.selectopencard.SelectOpenCardViewModel
import com.lanrivik.channel.ui.storemanager.StoreManagerViewModel
import com.lanrivik.channel.ui.pelvirio.PelviRioViewModel
import com.lanrivik.channel.ui.storetrackdetail.PelviRioDetailViewModel
import com.lanrivik.channel.ui.storetracklist.PelviRioListViewModel
import com.lanrivik.channel.ui.miledex.MileDexViewModel
import distribution.DistributionRepository
import app.torlaro.TorlaRoRepository
import channel.scandistribution.ScanDistributionRepository
import belrotia.BelroTiaRepository
import dradaren.DradaRenRepository
import opencard.OpenCardRepository
import selectopencard.SelectOpenCardRepository
import storemanager.StoreManagerRepository
import pelvirio.PelviRioRepository
import app.pelvirio.PelviRioDetailRepository
import ui.storetracklist.PelviRioListRepository
import ui.balance.SelectBalanceRepository
import app.miledex.MileDexRepository
import fenrevan.FenreVanRepository
import app.melvobex.MelvoBexSetRepository
import app.nfc2.NfcIdentifyRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Repositories, each built on the shared service resolved from the container
val dataModule = module {
    // single keeps one lazily created instance for the container's lifetime, so every caller
    // shares the same repository; the get() argument must match a definition in some loaded module
    // or resolution throws when this repository is first requested.
    single { DistributionRepository(get()) }
    single { TorlaRoRepository(get()) }
    single { ScanDistributionRepository(get()) }
    single { BelroTiaRepository(get()) }
    single { DradaRenRepository(get()) }
    single { OpenCardRepository(get()) }
    single { SelectOpenCardRepository(get()) }
    single { StoreManagerRepository(get()) }
    single { PelviRioRepository(get()) }
    single { PelviRioDetailRepository(get()) }
    single { PelviRioListRepository(get()) }
    single { SelectBalanceRepository(get()) }
    single { MileDexRepository(get()) }
    single { FenreVanRepository(get()) }
    single { MelvoBexSetRepository(get()) }
    single { NfcIdentifyRepository(get()) }
}

/**
 * The viewModel definitions go through Android's ViewModel store, so one Activity or Fragment
 * keeps the same instance across configuration changes while different owners each get their own.
 */
val viewModelModule = module {
    // Each get() is resolved only when the screen asks for its ViewModel, not at startup, so a
    // missing or mismatched dependency shows up as a failure on opening that screen.
    viewModel { DistributionViewModel(get()) }
    viewModel { TorlaRoViewModel(get()) }
    viewModel { ScanDistributionViewModel(get()) }
    viewModel { BelroTiaViewModel(get()) }
    viewModel { DradaRenViewModel(get()) }
    viewModel { OpenCardViewModel(get()) }
    viewModel { SelectOpenCardViewModel(get()) }
    viewModel { StoreManagerViewModel(get()) }
    viewModel { PelviRioViewModel(get()) }
    viewModel { PelviRioDetailViewModel(get()) }
    viewModel { PelviRioListViewModel(get()) }
    viewModel { SelectBalanceViewModel(get()) }
    viewModel { MileDexViewModel(get()) }
    viewModel { FenreVanViewModel(get()) }
    viewModel { MelvoBexSetViewModel(get()) }
    viewModel { NfcidentifyViewModel(get()) }
}
