// Stand-in for a kotlin-reflect deserialization part under the renamed name app.editor.SwitchDelegate (type 21) uses; no caller builds one.
package app.reflect.storage

interface StorageProvider
