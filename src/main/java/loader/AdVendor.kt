package loader

/** The ad providers AdManager can load. */
enum class AdVendor { VENDOR_GRO, VENDOR_GOOGLE }
