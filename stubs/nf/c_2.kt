package nf

/** Stands for kotlinx-serialization's Json under its shortened name. */
typealias c_2 = kotlinx.serialization.json.Json
