package models

/** One string provider; the models name stands for it. */
typealias StringResourceProvider = app.resources.StringResourceProvider
