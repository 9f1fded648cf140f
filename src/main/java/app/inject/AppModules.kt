/*
 * Gathers the app's Koin definitions: appModule registers twenty-seven singletons, one per
 * SingletonDefinition object. coreModule takes PartnerViewModelModule as its declaration block.
 */
package app.inject

import org.koin.dsl.module

// Repositories shared as singletons, each built on the injected ApiClient.
var appModule = module(
    createdAtStart = false,
) {
    // Each single binds the type its definition returns. Because createdAtStart is false, a
    // definition runs only on the first get, and later gets return that cached instance.
    single(definition = SingletonDefinition01)
    single(definition = SingletonDefinition02)
    single(definition = SingletonDefinition03)
    single(definition = SingletonDefinition04)
    single(definition = SingletonDefinition05)
    single(definition = SingletonDefinition06)
    single(definition = SingletonDefinition07)
    single(definition = SingletonDefinition08)
    single(definition = SingletonDefinition09)
    single(definition = SingletonDefinition10)
    single(definition = SingletonDefinition11)
    single(definition = SingletonDefinition12)
    single(definition = SingletonDefinition13)
    single(definition = SingletonDefinition14)
    single(definition = SingletonDefinition15)
    single(definition = SingletonDefinition16)
    single(definition = SingletonDefinition17)
    single(definition = SingletonDefinition18)
    single(definition = SingletonDefinition19)
    single(definition = SingletonDefinition20)
    single(definition = SingletonDefinition21)
    single(definition = SingletonDefinition22)
    single(definition = SingletonDefinition23)
    single(definition = SingletonDefinition24)
    single(definition = SingletonDefinition25)
    single(definition = SingletonDefinition26)
    single(definition = SingletonDefinition27)
}

/**
 * PartnerViewModelModule sits in Koin's declaration-lambda position, so its body runs against this
 * module when coreModule is created.
 */
val coreModule = module(
    createdAtStart = false,
    PartnerViewModelModule,
)
