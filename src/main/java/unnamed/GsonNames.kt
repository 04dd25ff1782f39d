package unnamed

// The JSON-key annotation of the models, under the names the recovered sources give it: each is
// Gson's SerializedName, so the models bind their snake_case keys.
typealias s64 = com.google.gson.annotations.SerializedName
typealias JsonName = com.google.gson.annotations.SerializedName
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias JsonField = com.google.gson.annotations.SerializedName
typealias FieldName = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName
